/*
 * Runs a gift reward from a long post's details against the backend wallets. The first attempt
 * with 5 sugar fails and opens the recharge sheet. The second attempt with 20 sugar succeeds. The
 * earnings screen then shows the rewarder and the author's reply. Balances are set directly in the
 * backend between attempts, and giftSheet reopens the sheet each time so that it shows the new
 * balance.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.dialog.GiftListDialogFragment;
import com.veltavo.tianbing.mvp.ui.dialog.ProductListDialogFragment;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 36: reward a post with a gift from its details; too little sugar leads to the recharge sheet; the earnings list shows the rewarder and the author's thanks. */
@RunWith(RobolectricTestRunner.class)
public class FeedEarnListActivityTest extends MoneySteps {

    @Test
    public void rewardAPostWithAGift() throws Exception {
        State.User author = backend.state.addUser("86", "13900000036", "secret1", "作者");
        backend.state.wallet(author).rewardOn = true;
        backend.state.addPost(author, 101, "求打赏的长文", "正文", null, null);
        State.User me = savedLogin("13800000036", "打赏人");
        backend.state.wallet(me).sugar = 5;
        DetailsItemFragment details = openLongText(openMain(), "求打赏的长文");
        View page = details.getView();
        // The reward button is checked for both presence and visibility, since the details page
        // loads before it is shown.
        waitUntil("the reward button", () -> page.findViewById(R.id.iv_deilver) != null && page.findViewById(R.id.iv_deilver).isShown());

        View sheet = giftSheet(details, page);
        waitUntil("the gifts", () -> shows(sheet, "糖块余额：5") && withText(sheet, "甜甜圈") != null);
        pick(sheet, "甜甜圈");
        tap(sheet.findViewById(R.id.tv_confirm));
        // 5 sugar is not enough for the gift, so confirming shows the shortfall toast.
        waitUntil("the shortfall", () -> lastToast().contains("糖块余额不足"));
        tap(sheet.findViewById(R.id.tv_deposit));
        View products = fragment(details.getActivity(), ProductListDialogFragment.class, f -> f.getView() != null).getView();
        waitUntil("the recharge sheet", () -> shows(products, "60甜糖"));
        tap(products.findViewById(R.id.iv_close));

        // The balance is raised in the backend, and the sheet is opened again to read it.
        backend.state.wallet(me).sugar = 20;
        View again = giftSheet(details, page);
        waitUntil("the new balance", () -> shows(again, "糖块余额：20") && withText(again, "甜甜圈") != null);
        pick(again, "甜甜圈");
        tap(again.findViewById(R.id.tv_confirm));
        waitUntil("the reward", () -> lastToast().contains("赠送成功"));
        // 20 minus 10 leaves 10, so the gift costs 10 sugar.
        assertEquals(10, backend.state.wallet(me).sugar);
        // The author's cash grows by 1.0 for that gift, compared within 0.001.
        assertEquals(1.0, backend.state.wallet(author).cash, 0.001);

        waitUntil("the post's sugar", () -> shows(page, "糖块 10"));
        // The author's thanks go straight to the backend API with the id of the first recorded
        // reward.
        call(author, "trade/reward/reply", "{\"rewardid\":\"" + backend.state.rewards.get(0).get("rewardid") + "\",\"content\":\"谢谢甜甜圈\"}");
        tap(page.findViewById(R.id.ll_list));
        View earnings = started(FeedEarnListActivity.class).getWindow().getDecorView();
        waitUntil("the rewarder and the author's thanks", () -> shows(earnings, "打赏人") && shows(earnings, "谢谢甜甜圈"));
    }

    private static View giftSheet(DetailsItemFragment details, View page) {
        tap(page.findViewById(R.id.iv_deilver));
        // The sheet fragment is taken only once it has a view and is resumed.
        return fragment(details.getActivity(), GiftListDialogFragment.class, f -> f.getView() != null && f.isResumed()).getView();
    }

    /** Picks a gift: its row's background is what takes the tap. */
    private static void pick(View sheet, String gift) {
        // The gift name's parent is its row, and ll_bg is searched within that row.
        tap(((View) withText(sheet, gift).getParent()).findViewById(R.id.ll_bg));
    }
}
