/*
 * Checks gifting VIP to a friend. The buyer, friends with one other user and holding 20 in cash,
 * goes from the VIP screen's gift button to VipChooseActivity, picks the friend, adds a message on
 * VipGiveActivity and pays with cash through VipActivityTest.payWithCash. The friend's VIP status
 * must become 1 while the buyer's stays 0.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** Job 33, the gift: VIP given to a friend picked from the friend list, paid from the wallet's cash. */
@RunWith(RobolectricTestRunner.class)
public class VipGiveActivityTest extends MoneySteps {

    @Test
    public void giveVipToAFriend() throws Exception {
        State.User friend = backend.state.addUser("86", "13900000133", "secret1", "好友");
        State.User me = savedLogin("13800000133", "送礼人");
        friends(me, friend);
        backend.state.wallet(me).cash = 20;
        tap(openMyPage(openMain()).findViewById(R.id.gv_vip));
        VipActivity vip = started(VipActivity.class);
        waitUntil("the offer", () -> shows(vip.getWindow().getDecorView(), "普通甜品"));

        tap(vip.findViewById(R.id.tv_gift));
        View friends = started(VipChooseActivity.class).getWindow().getDecorView();
        waitUntil("the friend", () -> withText(friends, "好友") != null);
        tap(friends, "好友");
        // Picking the friend starts another activity; the wait ends once Robolectric has recorded
        // one, so started() can find VipGiveActivity.
        waitUntil("the friend's details", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VipGiveActivity give = started(VipGiveActivity.class);
        // The friend's tiers arrive after the screen opens; the one-month tier text shows they are
        // loaded.
        waitUntil("the friend's tiers", () -> shows(give.getWindow().getDecorView(), "1个月"));
        ((EditText) give.findViewById(R.id.et_message)).setText("送你超甜品");
        tap(give.findViewById(R.id.tv_gift));
        // The pay sheet shows the whole wallet balance, 20, not the price.
        VipActivityTest.payWithCash("￥20.00");
        waitUntil("the friend's VIP", () -> (Integer) backend.state.vip(friend).get("status") == 1);
        assertEquals(0, backend.state.vip(me).get("status"));
        // Cash falls from 20 to 5, so this gift cost 15 (20 − 15 = 5), within a tolerance of
        // 0.001.
        assertEquals(5, backend.state.wallet(me).cash, 0.001);
    }
}
