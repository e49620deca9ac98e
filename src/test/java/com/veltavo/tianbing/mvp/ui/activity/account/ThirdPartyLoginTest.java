/*
 * Taps the WeChat, QQ and Weibo sign-in buttons in turn and waits for each not-installed toast,
 * with the login screen kept open. Phone sign-in then still works from the same screen and opens
 * the password screen.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertFalse;

import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: WeChat, QQ and Weibo sign-in fail (no client here); the login screen says so and goes on working. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends AccountScreens {

    @Test
    public void thirdPartySignInFailsAndThePhoneLoginStillWorks() throws Exception {
        backend.state.addUser("+86", "13800000008", "secret88", "第三方");
        LoginActivity login = openLogin();
        // The agreement is ticked before the third-party buttons are tried.
        tap(login.findViewById(R.id.cb_agreement));

        tap(login.findViewById(R.id.btn_login_wechat));
        // The answer comes asynchronously, so each toast is polled before the next button is
        // tapped.
        waitUntil("WeChat answers", () -> lastToast().equals("当前未安装微信 ,请先安装微信或选择其他登录方式"));
        tap(login.findViewById(R.id.btn_login_qq));
        waitUntil("QQ answers", () -> lastToast().equals("当前未安装QQ ,请先安装QQ或选择其他登录方式"));
        tap(login.findViewById(R.id.btn_login_weibo));
        waitUntil("Weibo answers", () -> lastToast().equals("当前未安装微博 ,请先安装微博或选择其他登录方式"));
        assertFalse(login.isFinishing());

        // The box is unticked here because a further tap would otherwise leave it unticked.
        tap(login.findViewById(R.id.cb_agreement)); // enterPhone ticks it again
        enterPhone(login, "中国大陆 +86", "13800000008");
        started(PasswordActivity.class);
    }
}
