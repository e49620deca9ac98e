/*
 * Resets a forgotten password from the password screen. The forgot button opens the setting
 * screen, which has the backend send a code. The new password with that code finishes the screen,
 * shows a success toast and opens main. The seeded user's stored password must then be the md5 of
 * the new one.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 5: "forgot password" sets a new one with a code; the new one is what the server now takes. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingTest extends AccountScreens {

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        State.User user = backend.state.addUser("+86", "13800000006", "oldpass66", "忘记了");
        LoginActivity login = openLogin();
        enterPhone(login, "中国大陆 +86", "13800000006");
        PasswordActivity password = started(PasswordActivity.class);
        tap(password.findViewById(R.id.forget_btn));
        PasswordSettingActivity setting = started(PasswordSettingActivity.class);
        // The code is sent when the screen opens, so it is awaited before being read.
        waitUntil("a code sent", () -> backend.state.lastCode("+86", "13800000006") != null);

        ((EditText) setting.findViewById(R.id.input_password)).setText("newpass66");
        // The new password is typed first; typeAndTapNext then fills the code and taps next once
        // it is enabled.
        typeAndTapNext(setting, R.id.input_verify_code, backend.state.lastCode("+86", "13800000006"));
        waitUntil("password set", setting::isFinishing);
        assertEquals("修改密码成功", lastToast());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(State.md5("newpass66"), user.password);
    }
}
