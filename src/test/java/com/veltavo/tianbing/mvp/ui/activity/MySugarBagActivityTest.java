/*
 * Opens the wallet from the own page with 50 cash seeded in the backend. It then buys the 60-sugar
 * product twice from the same product sheet. The Alipay attempt is left unpaid by the backend,
 * while the cash attempt credits 60 sugar. The records screen must then list the purchase.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.dialog.ProductListDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 34: the wallet from the own page; a recharge through Alipay stays unpaid, the cash channel pays it. */
@RunWith(RobolectricTestRunner.class)
public class MySugarBagActivityTest extends MoneySteps {

    @Test
    public void walletShowsBalanceRechargesAndRecords() throws Exception {
        State.User me = savedLogin("13800000034", "糖袋");
        backend.state.wallet(me).cash = 50;
        tap(openMyPage(openMain()), "我的糖袋");
        MySugarBagActivity bag = started(MySugarBagActivity.class);
        // A cash balance of 50 is shown with two decimals.
        waitUntil("the balance", () -> shows(bag.findViewById(R.id.tv_amount), "￥50.00"));

        tap(bag.findViewById(R.id.tv_deposit));
        View sheet = fragment(bag, ProductListDialogFragment.class, f -> true).getView();
        waitUntil("the products", () -> withText(sheet, "60甜糖") != null);
        tap(sheet.findViewById(R.id.tv_confirm));
        // Confirming opens the dialog for choosing a payment channel, taken as the latest dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.alipay));
        waitUntil("the unpaid answer", () -> lastToast().contains("支付未完成"));
        // The only order so far is read, and its status must still be unpaid.
        assertEquals("unpaid", backend.state.orders.values().iterator().next().get("status"));

        // The product sheet is still open, so it is confirmed again for the second attempt.
        tap(sheet.findViewById(R.id.tv_confirm));
        Dialog cash = ShadowDialog.getLatestDialog();
        // The channel dialog shows the cash balance before it is used to pay.
        waitUntil("the cash balance", () -> shows(cash.getWindow().getDecorView(), "￥50.00"));
        tap(cash.findViewById(R.id.cashout));
        // Paying with cash asks for one more confirmation.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付");
        // Sugar reaches 60 once the cash payment has gone through.
        waitUntil("the paid sugar", () -> backend.state.wallet(me).sugar == 60);

        // The details entry opens the records screen, where the recharge must appear.
        tap(bag.findViewById(R.id.details));
        SugarDetailsActivity details = started(SugarDetailsActivity.class);
        waitUntil("the recharge record", () -> shows(details.getWindow().getDecorView(), "60甜糖"));
    }
}
