/*
 * Forwards a message to another chat and checks that it arrives there. The test first sends to
 * "小糖" so that chat appears among recent chats, returns to the main screen, then sends to "小饼". It
 * long-presses the message, picks "转发", chooses "小糖" in ForwardActivity and confirms. Finally, on
 * the message tab, the test waits until "小糖"'s conversation row shows the forwarded text. The
 * local send records its chat in ChatActivityTest.lastChat, which backTo uses to close it.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.openChat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 27: a message long-pressed in one chat is forwarded to a recent chat and shows in that conversation. */
@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest extends AppTestBase {

    @Test
    public void aMessageForwardedToARecentChatShowsThere() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User a = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        State.User b = backend.state.addUser("+86", "13800000003", "secret1", "小糖");
        friends(me, a);
        friends(me, b);
        MainActivity main = ChatActivityTest.openMainWithIm();
        // Messaging "小糖" first is what puts that chat into ForwardActivity's recent list; without
        // it there would be no target to tap.
        send(openChat(main, b), "你好");
        backTo(main, ChatActivityTest.lastChat, ChatActivityTest.lastPage);

        ChatActivity chat = openChat(main, a);
        View root = send(chat, "明天见");
        // The long press is repeated until the "转发" menu item appears, because a press made while
        // the list is still laying out may hit nothing.
        waitUntil("the message menu", () -> { // a long press, again if the list was still settling
            withText(root, "明天见").performLongClick();
            return withText(root, "转发") != null;
        });
        tap(root, "转发");
        ForwardActivity forward = started(ForwardActivity.class);
        View targets = forward.getWindow().getDecorView();
        RecyclerView recent = forward.findViewById(R.id.recycler_view);
        // Scrolls to the last recent chat so its row is bound before looking for "小糖".
        waitUntil("the recent chats", () -> { // swiping down the list
            recent.scrollToPosition(recent.getAdapter().getItemCount() - 1);
            return shows(targets, "小糖");
        });
        tap(targets, "小糖");
        tap(forward.findViewById(R.id.finish));
        waitUntil("the forward", forward::isFinishing);
        // Closes the chat with "小饼" and returns to the main screen before checking the
        // conversation list.
        backTo(main, chat, ChatActivityTest.lastPage);

        tap(main.findViewById(R.id.nav_area), "消息");
        View list = main.getWindow().getDecorView();
        tap(list, "私信");
        // Looks for "小糖"'s row and checks that its parent also holds the forwarded text, so the
        // text must be in that conversation's row and not somewhere else on the screen.
        waitUntil("the forwarded message in 小糖's conversation", () -> {
            View row = withText(list, "小糖");
            return row != null && shows((View) row.getParent(), "明天见");
        });
    }

    /**
     * Records the chat as lastChat before sending so that a later backTo can close it; the text is
     * then set, sent and awaited through ChatActivityTest.sent. It returns the chat's decor view
     * so callers can search it for the message.
     */
    private static View send(ChatActivity chat, String text) {
        ChatActivityTest.lastChat = chat;
        View root = chat.getWindow().getDecorView();
        ((EditText) chat.findViewById(R.id.input_edittext)).setText(text);
        tap(chat.findViewById(R.id.keyboard_img_send));
        ChatActivityTest.sent(chat, text);
        return root;
    }
}
