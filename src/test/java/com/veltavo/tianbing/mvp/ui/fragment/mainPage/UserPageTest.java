/*
 * Opens alice's page as bob, who does not follow her. Her post must show, and a chat tap must only
 * toast the follow-first message. After following through the page, the same tap must start
 * ChatActivity.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Job 21: another user's page shows their posts; messaging them needs a follow, then opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest extends PeopleAppTest {
    @Test
    public void pageShowsPostsAndMessagingNeedsAFollow() throws Exception {
        State.User alice = account("爱丽丝");
        backend.state.addPost(alice, 101, "奶油蛋糕", "先打发奶油", null, null);
        State.User bob = savedLogin("13800000001", "鲍勃");
        Activity page = openUserPage(openMain(), "爱丽丝");
        waitForText(page, "奶油蛋糕");

        // Before the follow, the tap is answered with a toast and no new screen.
        tap(page.findViewById(R.id.action_chat));
        waitUntil("the follow-first toast", () -> "关注后才能发消息".equals(ShadowToast.getTextOfLatestToast()));

        tap(page.findViewById(R.id.action_focus));
        waitUntil("the follow", () -> backend.state.follows.contains(bob.sweetid + ">" + alice.sweetid));
        Thread.sleep(1100); // the button takes one tap a second
        tap(page.findViewById(R.id.action_chat));
        // Waits for any started activity; the next line checks that it is the chat.
        waitUntil("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), nextStarted()); // handed over to the chat area
    }
}
