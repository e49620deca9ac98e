/*
 * Turns teenager mode on and off through settings. The intro screen, with its box ticked, opens
 * the password screen. There a mismatched second entry is refused, and two matching entries finish
 * the screen, set the shared flag and open the password web screen. Exiting there asks for the
 * password again: a wrong one is refused, and the right one clears the flag and closes the web
 * screen.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;
import com.veltavo.tianbing.widget.webview.PasswordWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44: a password set twice turns teenager mode on; the same password turns it off again. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest extends AccountScreens {

    @Test
    public void passwordTurnsTheModeOnAndOff() throws Exception {
        backend.state.addUser("+86", "13800000012", "secret12", "青少年");
        PasswordActivity signedIn = signIn("13800000012", "secret12");
        SettingActivity.start(signedIn);
        SettingActivity settings = started(SettingActivity.class);
        tap(settings.findViewById(R.id.teenager_mode));
        TeenagerModeActivity intro = started(TeenagerModeActivity.class);
        tap(intro.findViewById(R.id.cb_view));
        tap(intro.findViewById(R.id.tv_open));

        TeenagerModePasswordActivity set = started(TeenagerModePasswordActivity.class);
        // 1234 then 1243 differ, so the pair is refused with the mismatch toast and a new pair
        // starts.
        confirm(set, "1234");
        confirm(set, "1243");
        assertEquals("两次输入的密码不一致，请重新设置", lastToast());
        // The next two entries match, so the mode is set and the screen finishes.
        confirm(set, "1234");
        confirm(set, "1234");
        assertTrue(set.isFinishing());
        assertTrue(SharedPref.getInstance(set).getBoolean("teenager_mode"));
        PasswordWebActivity web = started(PasswordWebActivity.class);

        tap(web.findViewById(R.id.tv_exit));
        TeenagerModePasswordActivity exit = started(TeenagerModePasswordActivity.class);
        // On exit one entry is checked against the set password, so 4321 is refused at once.
        confirm(exit, "4321");
        assertEquals("密码错误，请重新输入", lastToast());
        confirm(exit, "1234");
        assertFalse(SharedPref.getInstance(exit).getBoolean("teenager_mode"));
        // The right password both clears the flag and closes the web screen behind it.
        assertTrue(web.isFinishing());
    }

    /**
     * Each call types, taps next and idles, so the screen has handled the entry before the next
     * call types over it.
     */
    private static void confirm(TeenagerModePasswordActivity screen, String password) throws InterruptedException {
        ((android.widget.EditText) screen.findViewById(R.id.input_password)).setText(password);
        tap(screen.findViewById(R.id.btn_next));
        idle();
        // 850 leaves a 50 ms margin over that 800, so back-to-back calls each count as a tap.
        Thread.sleep(850); // the button takes one tap per 800 ms
    }
}
