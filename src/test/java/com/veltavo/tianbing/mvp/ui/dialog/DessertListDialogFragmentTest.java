/*
 * Sets up a long text and a reader whose wallet is VIP for 30 days, then drives the dessert sheet.
 * Each step is checked on screen, and the gift is also checked in the backend wallet.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.DessertSendListActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.SearchActivity;
import com.veltavo.tianbing.mvp.ui.fragment.SweetnessRankFragment;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 38: a VIP claims the day's free desserts in a post's details, gives two to the post and shows among its contributors, and the post enters the sweetness rank. */
@RunWith(RobolectricTestRunner.class)
public class DessertListDialogFragmentTest extends MoneySteps {

    @Test
    public void claimTheDailyDessertsAndGiveThem() throws Exception {
        State.User author = backend.state.addUser("86", "13900000038", "secret1", "作者");
        backend.state.addPost(author, 101, "甜点长文", "正文", null, null);
        State.User me = savedLogin("13800000038", "甜点人");
        backend.state.wallet(me).vipLevel = 1;
        // 30 × 24 × 3600 × 1000 is 2,592,000,000 ms, which is above the int range, so the 30L
        // keeps the product in long.
        backend.state.wallet(me).vipExpire = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        MainActivity main = openMain();
        DetailsItemFragment details = openLongText(main, "甜点长文");
        View page = details.getView();
        View sheet = openDessertSheet(details);
        waitUntil("the VIP's claim", () -> withText(sheet, "领取") != null);
        tap(sheet.findViewById(R.id.tv_draw));
        // Before the gift is set, the sheet must show that the desserts have been claimed and a
        // total of 3.
        waitUntil("the claimed desserts", () -> withText(sheet, "已领取") != null && shows(sheet.findViewById(R.id.tv_dessert_total), "3"));

        ((EditText) sheet.findViewById(R.id.et_count)).setText("2");
        tap(sheet.findViewById(R.id.tv_confirm));
        waitUntil("the gift", () -> lastToast().contains("赠送成功"));
        // Three claimed less two given leaves 1, so the gift reached the server and not only the
        // toast.
        assertEquals(1, backend.state.wallet(me).cakes);

        // The details page's more button is waited for, since it shows after the gift.
        waitUntil("the contributors' row", () -> page.findViewById(R.id.iv_dessert_more).isShown());
        tap(page.findViewById(R.id.iv_dessert_more));
        View contributors = started(DessertSendListActivity.class).getWindow().getDecorView();
        waitUntil("the contributor", () -> shows(contributors, "甜点人"));

        tap(main.findViewById(R.id.tv_search));
        SearchActivity search = started(SearchActivity.class);
        // The rank tab is chosen by its visible title.
        tap(search.getWindow().getDecorView(), "甜度榜");
        View rank = fragment(search, SweetnessRankFragment.class, f -> f.getView() != null).getView();
        waitUntil("the post in the sweetness rank", () -> shows(rank, "甜点长文"));
    }
}
