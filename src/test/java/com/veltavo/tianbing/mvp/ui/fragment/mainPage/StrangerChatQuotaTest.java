/*
 * Checks the daily stranger-chat limit. bob follows alice one way and opens five stranger
 * conversations with other accounts through direct backend calls. He then taps chat on alice's
 * page and must get the limit toast, with no activity started. The quota answer has to reach the
 * chat preferences before the tap, since the tap is judged on it.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The rule job 21 rests on: a one-way follower who has used today's stranger conversations cannot open another. */
@RunWith(RobolectricTestRunner.class)
public class StrangerChatQuotaTest extends PeopleAppTest {
    @Test
    public void noChatPastTheDailyQuota() throws Exception {
        State.User alice = account("爱丽丝");
        State.User bob = savedLogin("13800000001", "鲍勃");
        call(bob, "user/relation/follow", "{\"remoteid\":\"" + alice.sweetid + "\"}");
        // Five conversations with five distinct accounts are what this test treats as using up
        // today's quota; each carries its own message id, m0 to m4.
        for (int i = 0; i < 5; i++) {
            State.User other = account("路人" + i);
            call(bob, "message/conversation/strangerchat", "{\"remoteid\":\"" + other.sweetid + "\",\"messageid\":\"m" + i + "\"}");
        }
        Activity page = openUserPage(openMain(), "爱丽丝");
        // A follower count of 1 shows that the follow made above has reached the page.
        waitForText(page, "粉丝 1");
        // the page asks for today's quotas as it opens (kept in the chat prefs); the tap is judged by that answer
        SharedPreferences quotas = RuntimeEnvironment.getApplication().getSharedPreferences("chat_preferences", 0);
        waitUntil("the quotas", () -> quotas.contains(alice.sweetid));
        tap(page.findViewById(R.id.chat));
        waitUntil("the quota toast", () -> "今日的非好友消息数已达上限".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing started means the chat screen was refused, not merely delayed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
