/*
 * After a wrong password, the error dialog's code-login option opens the code screen, which has
 * the backend send a code. A code other than the sent one is refused with a toast and leaves the
 * screen open. The sent code then finishes the screen, opens main and signs in as the seeded user.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 3: after a refused password the user picks code login; the code the server sent signs in. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginTest extends AccountScreens {

    @Test
    public void theSentCodeSignsInAndAWrongOneIsRefused() throws Exception {
        State.User user = backend.state.addUser("+86", "13800000003", "secret33", "小红");
        LoginActivity login = openLogin();
        enterPhone(login, "中国大陆 +86", "13800000003");
        PasswordActivity password = started(PasswordActivity.class);
        typeAndGo(password, R.id.input_password, "forgotten");
        // The code-login option is found by text inside the error dialog's own view tree.
        tap(dialogShowing("账号或密码错误").getWindow().getDecorView(), "验证码登录");
        VerifyCodeLoginActivity codes = started(VerifyCodeLoginActivity.class);
        waitUntil("a code sent", () -> backend.state.lastCode("+86", "13800000003") != null);

        String code = backend.state.lastCode("+86", "13800000003");
        // The wrong code is picked to differ from the real one: if the sent code is 000000 the
        // test types 111111, otherwise 000000.
        typeAndGo(codes, R.id.input_verify_code, code.equals("000000") ? "111111" : "000000");
        waitUntil("the refusal", () -> lastToast().contains("验证码错误"));
        assertFalse(codes.isFinishing());

        // typeAndTapNext replaces the wrong code in the same field with the real one.
        typeAndTapNext(codes, R.id.input_verify_code, code);
        waitUntil("signed in", codes::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(user.sweetid, UserManager.getInstance().getLoginResult().getSweetid());
    }
}
