/*
 * Provides the mention helper that the group-creation test also uses, plus a test of it in a
 * ready-made group. mention waits past the chat's first second and appends @ at the caret. It
 * waits for GroupArteActivity, taps the member, then passes the picker's result back to the chat
 * itself. The test checks the exact input text after the pick, then sends and checks that the
 * message carries the member's sweetid.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.nextStartedIs;
import static com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivityTest.group;
import static com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivityTest.openGroupChat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 26's @: typing @ in a group chat picks a member, and the message sent names them. */
@RunWith(RobolectricTestRunner.class)
public class GroupArteActivityTest extends AppTestBase {

    /** Types @ in the group chat and picks {@code member} from the picker it opens; returns the chat's input. */
    static EditText mention(ChatActivity chat, String member) throws Exception {
        // 1100 ms is just over the one-second window, with 100 ms to spare.
        Thread.sleep(1100); // a moment after the chat opened (the app ignores @ typed within its first second)
        EditText input = chat.findViewById(R.id.input_edittext);
        input.requestFocus();
        // Moves the caret to the end so the @ is appended after any existing text rather than
        // inserted at the start.
        input.setSelection(input.length());
        input.getText().insert(input.getSelectionStart(), "@");
        // Inserting @ is what starts the member picker; the test waits until it is the next
        // started activity.
        waitUntil("the member picker", () -> nextStartedIs(GroupArteActivity.class));
        GroupArteActivity arte = started(GroupArteActivity.class);
        View picker = arte.getWindow().getDecorView();
        // Waits for both the all-members entry and the named member, so the tap below lands on a
        // bound row.
        waitUntil("the members", () -> shows(picker, "所有成员") && shows(picker, member));
        tap(picker, member);
        waitUntil("the pick", arte::isFinishing);
        // Hands the picker's request intent, result code and result intent to the chat, which then
        // puts the mention into the input; idle lets that finish before the input is returned.
        shadowOf(chat).receiveResult(arte.getIntent(), shadowOf(arte).getResultCode(), shadowOf(arte).getResultIntent());
        idle();
        return input;
    }

    @Test
    public void typingAtPicksAMemberAndTheMessageMentionsThem() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User a = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        State.User b = backend.state.addUser("+86", "13800000003", "secret1", "小糖");
        friends(me, a);
        friends(me, b);
        // Creates "野餐群" through the backend endpoint, with the user as owner and "小饼" and "小糖" as
        // members.
        group(me, "野餐群", a, b);
        MainActivity main = ChatActivityTest.openMainWithIm();
        ChatActivity chat = openGroupChat(main, "野餐群");

        EditText input = mention(chat, "小饼");
        // The pick replaces the typed @ with "@小饼 ", including a trailing space, so later text
        // starts as a separate word.
        assertEquals("@小饼 ", input.getText().toString());

        // Inserts at the caret, which sits after the mention's trailing space.
        input.getText().insert(input.getSelectionStart(), "一起来");
        tap(chat.findViewById(R.id.keyboard_img_send));
        ChatActivityTest.sent(chat, "@小饼 一起来");
        assertEquals(a.sweetid, chat.getConv().getLatestMessage().getContent().getStringExtra("textMsgArteUser"));
    }
}
