package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.mvp.ui.activity.FocusFansActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Jobs 21 and 22: another user's page, following them (counts and fans list follow), messaging them. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest extends PeopleAppTest {
    @Test
    public void pageShowsPostsAndMessagingNeedsAFollow() throws Exception {
        State.User alice = account("爱丽丝");
        backend.state.addPost(alice, 101, "奶油蛋糕", "先打发奶油", null, null);
        State.User bob = account("鲍勃");
        signIn(bob);
        openMain();
        UserPageContentActivity.start(RuntimeEnvironment.getApplication(), alice.sweetid);
        Activity page = started(UserPageContentActivity.class);
        waitForText(page, "奶油蛋糕");

        page.findViewById(R.id.chat).performClick();
        waitUntil("the follow-first toast", () -> "关注后才能发消息".equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.right_text).performClick();
        waitUntil("the follow", () -> backend.state.follows.contains(bob.sweetid + ">" + alice.sweetid));
        waitForText(page, "粉丝 1");
        page.findViewById(R.id.chat).performClick();
        assertEquals(ChatActivity.class.getName(), started(ChatActivity.class).getClass().getName());
    }

    @Test
    public void fansListShowsTheNewFan() throws Exception {
        State.User alice = account("爱丽丝");
        State.User bob = account("鲍勃");
        call(bob, "user/relation/follow", "{\"remoteid\":\"" + alice.sweetid + "\"}");
        signIn(account("卡罗尔"));
        openMain();
        UserPageContentActivity.start(RuntimeEnvironment.getApplication(), alice.sweetid);
        Activity page = started(UserPageContentActivity.class);
        waitForText(page, "粉丝 1");
        page.findViewById(R.id.fans_num).performClick();
        FocusFansActivity fans = started(FocusFansActivity.class);
        waitForText(fans, "鲍勃");
        assertTrue(find(fans.getWindow().getDecorView(), "卡罗尔") == null);
    }

    @Test
    public void strangerMessagesStopAtTheDailyQuota() throws Exception {
        State.User alice = account("爱丽丝");
        State.User bob = account("鲍勃");
        call(bob, "user/relation/follow", "{\"remoteid\":\"" + alice.sweetid + "\"}");
        for (int i = 0; i < 5; i++) {
            State.User other = account("路人" + i);
            call(bob, "message/conversation/strangerchat", "{\"remoteid\":\"" + other.sweetid + "\",\"messageid\":\"m" + i + "\"}");
        }
        signIn(bob);
        openMain();
        UserPageContentActivity.start(RuntimeEnvironment.getApplication(), alice.sweetid);
        Activity page = started(UserPageContentActivity.class);
        waitForText(page, "爱丽丝");
        page.findViewById(R.id.chat).performClick();
        waitUntil("the quota toast", () -> "今日的非好友消息数已达上限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
