/*
 * Signs in with phone and password after one refusal. A wrong password sent through the keyboard's
 * go action shows the error dialog while the screen stays open. The right password, sent through
 * the next button, then finishes the screen, opens main and sets the login result to the seeded
 * user.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 2: from the start, the phone (area code from the country list) and its password sign in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends AccountScreens {

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLandsOnMain() throws Exception {
        State.User user = backend.state.addUser("+86", "13800000002", "secret22", "小明");
        LoginActivity login = openLogin();
        enterPhone(login, "中国大陆 +86", "13800000002");
        PasswordActivity password = started(PasswordActivity.class);

        typeAndGo(password, R.id.input_password, "wrong-one");
        Dialog refusal = dialogShowing("账号或密码错误");
        // The refused attempt must leave the screen open so the right password can be typed into
        // the same field.
        assertFalse(password.isFinishing());
        // Dismissing the dialog lets the next tap reach the screen.
        refusal.dismiss();

        typeAndTapNext(password, R.id.input_password, "secret22");
        waitUntil("signed in", password::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted());
        // The sweetid check ties the login result to the user seeded at the start.
        assertEquals(user.sweetid, UserManager.getInstance().getLoginResult().getSweetid());
    }
}
