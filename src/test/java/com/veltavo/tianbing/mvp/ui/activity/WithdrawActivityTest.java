/*
 * Walks a withdrawal from the wallet screen end to end against the backend state. The wallet is
 * seeded with cash and identity. The first send is refused because no account is chosen. An Alipay
 * account is then bound through the account screen. Finally a code is requested and the withdrawal
 * confirmed. The assertions read back the same wallet object, so the deduction is checked directly
 * on server state.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 35: withdraw to Alipay from the wallet: bind the account, ask for the SMS code, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends MoneySteps {

    @Test
    public void bindAlipayThenWithdrawWithTheCode() throws Exception {
        State.User me = savedLogin("13800000035", "提现");
        State.Wallet wallet = backend.state.wallet(me);
        // Cash of 30 is both what the screens must show and the base of the final check: 30 minus
        // the 10 withdrawn leaves 20.
        wallet.cash = 30;
        wallet.identityStatus = 0;
        wallet.realName = "王小糖";
        wallet.identityNumber = "11010119900101123X";
        // openMain then openMyPage reach the own page, where the wallet row is tapped by its
        // label.
        tap(openMyPage(openMain()), "我的糖袋");
        MySugarBagActivity bag = started(MySugarBagActivity.class);
        waitUntil("the wallet", () -> shows(bag.findViewById(R.id.tv_amount), "￥30.00"));
        tap(bag.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = started(WithdrawActivity.class);
        waitUntil("the cash", () -> shows(withdraw.findViewById(R.id.tv_amount_bottom), "可提现金额：￥30.00"));

        // Sending before any account is chosen must give only the reminder toast; the flow then
        // continues on the same screen.
        tap(withdraw.findViewById(R.id.tv_send));
        waitUntil("the account reminder", () -> lastToast().contains("请先选择提现账号"));
        tap(withdraw.findViewById(R.id.rl_account));
        WithdrawAccountActivity account = started(WithdrawAccountActivity.class);
        View rows = account.getWindow().getDecorView();
        // rows is the account screen's whole view tree; it is reused after the bind screen closes
        // to see the bound number appear.
        waitUntil("the account", () -> shows(rows, "王小糖") && shows(rows, "支付宝账号需与以上信息一致"));
        tap(account.findViewById(R.id.alipay));
        BindAlipayActivity bind = started(BindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.input_phone)).setText("13800000035");
        tap(bind.findViewById(R.id.right_text));
        waitUntil("the bound account", () -> shows(rows, "13800000035") && bind.isFinishing());
        // The bound account must also reach the withdraw screen, which is still open underneath.
        waitUntil("the withdraw account", () -> shows(withdraw.findViewById(R.id.tv_account), "13800000035"));

        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("10");
        tap(withdraw.findViewById(R.id.tv_send));
        waitUntil("the code", () -> shows(withdraw.findViewById(R.id.tv_message), "验证码已发送至"));
        ((EditText) withdraw.findViewById(R.id.et_message)).setText(backend.state.lastCode("86", "13800000035"));
        tap(withdraw.findViewById(R.id.tv_confirm));
        waitUntil("the withdrawal", () -> lastToast().contains("提现申请已提交") && withdraw.isFinishing());
        assertEquals(20, wallet.cash, 0.001);
        // Exactly one withdrawal record shows the confirm was submitted once.
        assertEquals(1, backend.state.withdrawals.size());
    }
}
