/*
 * Tests a message from a follower who is not a friend. The fan's message is sent from their side
 * through ImServer. It must appear in the message tab's stranger inbox entry and not as a
 * conversation row of its own. The test opens StrangeConvListActivity and the fan's chat, replies,
 * and then polls the backend's strangerchat endpoint until the reply shows in the remaining count.
 * The local send retries the tap, because sending may not go through until the quota has loaded.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 25: a message from a non-friend lands in the stranger inbox under tab 2's list, and is answered from there within the stranger quota. */
@RunWith(RobolectricTestRunner.class)
public class StrangeConvListActivityTest extends AppTestBase {

    @Test
    public void aFansMessageLandsInTheStrangerInboxAndIsAnswered() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User fan = backend.state.addUser("+86", "13800000004", "secret1", "路人甲");
        // The follow is stored as "followerId>followedId", so this entry makes the fan follow the
        // user without the two being friends.
        backend.state.follows.add(fan.sweetid + ">" + me.sweetid);
        MainActivity main = ChatActivityTest.openMainWithIm();
        tap(main.findViewById(R.id.nav_area), "消息");
        View list = main.getWindow().getDecorView();
        tap(list, "私信");
        ImServer.sendFrom(fan.sweetid, me.sweetid, new TextContent("你好，我是你的粉丝")); // the fan's phone
        waitUntil("the stranger inbox entry", () -> shows(list, "你好，我是你的粉丝"));
        // The fan's name must not appear on the tab, which would mean the conversation had its own
        // row.
        assertNull(withText(list, "路人甲")); // no row among the friends' conversations
        // msg_item_ll is the stranger inbox entry that showed the fan's text.
        tap(list.findViewById(R.id.msg_item_ll));

        StrangeConvListActivity inbox = started(StrangeConvListActivity.class);
        View rows = inbox.getWindow().getDecorView();
        waitUntil("the fan's conversation", () -> shows(rows, "路人甲") && shows(rows, "你好，我是你的粉丝"));
        ListView convs = inbox.findViewById(R.id.conv_list_view);
        // The fan's conversation is the only one in the inbox, so it is the first child at
        // position 0.
        convs.performItemClick(convs.getChildAt(0), 0, 0);
        waitUntil("the chat", () -> ChatActivityTest.nextStartedIs(ChatActivity.class));
        ChatActivity chat = started(ChatActivity.class);
        View talk = chat.getWindow().getDecorView();
        waitUntil("the fan's message", () -> shows(talk, "你好，我是你的粉丝"));

        send(chat, "谢谢关注");
        // Polls the backend until the quota it reports to the user for this fan shows
        // "remain_chat_message":2 after the reply.
        waitUntil("the reply counted against the stranger quota", () -> quota(me, fan).contains("\"remain_chat_message\":2"));
    }

    /** What the backend tells {@code me}'s app of its stranger quota towards {@code other}. */
    private static String quota(State.User me, State.User other) {
        // Turns any failure into an AssertionError, so callers such as the waitUntil lambda need
        // no throws clause.
        try {
            return call(me, "message/conversation/strangerchat", "{\"remoteid\":\"" + other.sweetid + "\"}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Types {@code text} and taps send, again if the stranger quota had not come yet, until it shows. */
    private static void send(ChatActivity chat, String text) {
        View talk = chat.getWindow().getDecorView();
        EditText input = chat.findViewById(R.id.input_edittext);
        input.setText(text);
        waitUntil("the message sent", () -> {
            // Taps send only while the input still holds text, so a tap is not repeated once the
            // input is empty.
            if (input.length() > 0) {
                tap(chat.findViewById(R.id.keyboard_img_send));
            }
            // Succeeds once the text shows in the chat's message list, not just anywhere on the
            // screen.
            return shows(talk.findViewById(R.id.recycler_view), text);
        });
    }
}
