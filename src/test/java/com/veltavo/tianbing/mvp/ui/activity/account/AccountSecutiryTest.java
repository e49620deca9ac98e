/*
 * Signs in, opens settings and then the security screen, and works through its list. The bound
 * phone and a WeChat row appear, and tapping WeChat shows the not-installed dialog. The password
 * change with the sent code reaches the backend. Cancelling the account with sugar in the wallet
 * leads to the screen that shows the balances. All steps share one signed-in user and one list, so
 * their order matters: the password change needs the code sent when its screen opens, and the
 * sugar is set before the cancel screen reads the wallet.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.setting.mvp.ui.activity.AccountCancel2Activity;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/**
 * Job 43: from the settings, the security screen lists the bound phone and accounts; a WeChat
 * binding is refused by the sign-in stand-in; the password changes with a code; cancelling is held
 * back while the wallet holds sugar.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecutiryTest extends AccountScreens {

    @Test
    public void securityScreenBindsChangesPasswordAndChecksTheWallet() throws Exception {
        State.User user = backend.state.addUser("+86", "13800000011", "secret11", "安全的");
        PasswordActivity signedIn = signIn("13800000011", "secret11");
        // Settings is started from the finishing password screen, which still serves as the
        // context for the start.
        SettingActivity.start(signedIn);
        SettingActivity settings = started(SettingActivity.class);
        tap(settings.findViewById(R.id.account_security));
        AccountSecutiryActivity security = started(AccountSecutiryActivity.class);
        RecyclerView list = security.findViewById(R.id.recycler_view);
        waitUntil("the bindings", () -> withText(list, "13800000011") != null);
        assertNotNull(withText(list, "微信"));

        tap(withText(list, "微信"));
        // The dialog is dismissed so the following taps reach the list again.
        dialogShowing("当前未安装微信 ,请先安装微信或选择其他登录方式").dismiss();

        tap(withText(list, "修改密码"));
        ChangePasswordActivity change = started(ChangePasswordActivity.class);
        // The code is sent when the change screen opens, so the test waits for it before typing.
        waitUntil("a code sent", () -> backend.state.lastCode("+86", "13800000011") != null);
        ((EditText) change.findViewById(R.id.input_password)).setText("changed11");
        typeAndTapNext(change, R.id.input_verify_code, backend.state.lastCode("+86", "13800000011"));
        waitUntil("password changed", change::isFinishing);
        // The backend stores the hash, so the new password is compared by its md5.
        assertEquals(State.md5("changed11"), user.password);

        backend.state.wallet(user).sugar = 5;
        // The cancel row is last; scrolling and idling let the RecyclerView bind it before it is
        // looked up by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        tap(list, "注销账号");
        AccountCancelActivity cancel = started(AccountCancelActivity.class);
        tap(cancel.findViewById(R.id.cb_view));
        tap(cancel.findViewById(R.id.tv_open));
        // The next screen opens only after the wallet is read from the backend, so the start is
        // polled.
        waitUntil("the wallet read", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AccountCancel2Activity held = started(AccountCancel2Activity.class);
        // Sugar of 5 and no cash give the text that begins with a sugar balance of 5 and a
        // withdrawable 0.0.
        waitUntil("the balances", () -> texts(held.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("糖块余额：5\n\n可提现余额：0.0元")));
    }
}
