/*
 * Drives the VIP purchase screen end to end under Robolectric. A signed-in user with 20 in wallet
 * cash opens it from the own page's VIP entry and is turned back until the protocol box is ticked.
 * A WeChat payment then stays unpaid, a cash payment makes backend.state record VIP status 1, and
 * the reopened screen shows the renewal wording. payWithCash is shared with the gift test, which
 * calls it right after tapping its own buy button.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.app.Dialog;
import android.view.View;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 33: VIP from the own page's banner; WeChat pay stays unpaid, the wallet's cash pays and the status follows. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest extends MoneySteps {

    @Test
    public void weChatStaysUnpaidCashBuysVip() throws Exception {
        State.User me = savedLogin("13800000033", "超甜");
        // Cash is set to exactly the balance text "￥20.00" that payWithCash waits for on the pay
        // sheet.
        backend.state.wallet(me).cash = 20;
        View page = openMyPage(openMain());
        tap(page.findViewById(R.id.gv_vip));
        VipActivity vip = started(VipActivity.class);
        View screen = vip.getWindow().getDecorView();
        // Both offer texts must show before any tap, as the user starts without VIP.
        waitUntil("the offer", () -> shows(screen, "普通甜品") && shows(screen, "成为超甜品"));

        tap(vip.findViewById(R.id.tv_renew));
        waitUntil("the protocol reminder", () -> lastToast().contains("请先同意协议"));
        tap(vip.findViewById(R.id.cb_protocol));
        // The pause separates repeated taps on the renew button; the same 850 ms wait comes before
        // each later repeat tap.
        Thread.sleep(850);
        tap(vip.findViewById(R.id.tv_renew));
        // WeChat leaves the order unpaid, so the screen stays open and the same renew button is
        // tapped again below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wechatpay));
        waitUntil("the unpaid answer", () -> lastToast().contains("支付未完成"));

        Thread.sleep(850);
        tap(vip.findViewById(R.id.tv_renew));
        payWithCash("￥20.00");
        waitUntil("the VIP", () -> (Integer) backend.state.vip(me).get("status") == 1);

        // Leaving and tapping the VIP entry again starts a fresh VipActivity, whose text must now
        // include the expiry and renewal wording.
        tap(vip.findViewById(R.id.left_btn));
        Thread.sleep(850);
        tap(page.findViewById(R.id.gv_vip));
        View again = started(VipActivity.class).getWindow().getDecorView();
        waitUntil("the renewal offer", () -> shows(again, "到期") && shows(again, "续费"));
    }

    /** On the pay sheet just shown, the wallet's cash (showing {@code balance}) pays. */
    static void payWithCash(String balance) {
        // The latest dialog is the pay sheet opened by the caller's tap, captured before the cash
        // option opens another dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        waitUntil("the cash balance", () -> shows(pay.getWindow().getDecorView(), balance));
        tap(pay.findViewById(R.id.cashout));
        // After the cash tap the newest dialog is the confirmation, so the lookup is repeated
        // instead of reusing pay.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付");
    }
}
