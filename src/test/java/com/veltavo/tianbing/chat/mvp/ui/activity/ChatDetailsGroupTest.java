/*
 * Runs two group flows from the logged-in user's side. As owner of one group, the user approves a
 * pending join request from the chat, mutes the group and dismisses it. As a plain member of
 * another group, the user sees no dismiss button and quits. Each step is checked in the server's
 * state, in the IM group's members and in the chat's system notes. details waits until the group
 * data is set in the activity's mConvGroupInfoEntity field. confirm taps a button and then the 确认
 * button of the dialog it raises.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivityTest.group;
import static com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivityTest.imMembers;
import static com.veltavo.tianbing.chat.mvp.ui.activity.GroupMemberActivityTest.openGroupChat;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import cn.jpush.im.android.api.model.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.ChatState;
import server.State;

/** Job 26: the owner lets in one who asked to join, mutes the group and dismisses it; a member quits another. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsGroupTest extends AppTestBase {

    /** The group's details from its chat's title bar, once the group is loaded from the server (quit and dismiss wait for it). */
    static ChatDetailsActivity details(ChatActivity chat, String count) throws Exception {
        tap(chat.findViewById(R.id.jmui_right_btn));
        ChatDetailsActivity details = started(ChatDetailsActivity.class);
        // count is the member count as the screen writes it, such as 3人 for three members. The
        // loaded-field check keeps later quit or dismiss taps from running before that field is
        // set.
        waitUntil("the group's details", () -> shows(details.getWindow().getDecorView(), count)
                && ReflectionHelpers.getField(details, "mConvGroupInfoEntity") != null);
        return details;
    }

    static void confirm(View button) {
        tap(button);
        tap(dialogShowing("确认").getWindow().getDecorView(), "确认");
    }

    @Test
    public void joinMuteDismissAndQuit() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User a = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        State.User b = backend.state.addUser("+86", "13800000003", "secret1", "小糖");
        friends(me, a);
        // The user is the first argument for mine and later gets the dismiss button there. For
        // theirs the first argument is a, and the user is only a member.
        ChatState.Group mine = group(me, "野餐群", a);
        ChatState.Group theirs = group(a, "读书群", me);
        // The request is sent as b before the app starts, so it is already pending when the group
        // chat opens.
        call(b, "group/member/apply", "{\"groupid\":\"" + mine.groupid + "\"}"); // asks from b's phone
        MainActivity main = ChatActivityTest.openMainWithIm();

        ChatActivity chat = openGroupChat(main, "野餐群");
        View root = chat.getWindow().getDecorView();
        waitUntil("the join request", () -> shows(root, "小糖 申请加入群聊"));
        // The whole note text is found through its 申请加入 part, since the note holds more than the
        // name.
        TextView note = withText(root, texts(root).stream().filter(t -> t.contains("申请加入")).findFirst().get());
        Spanned text = (Spanned) note.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The span covering the text 同意 is found and clicked directly, as a tap on that part of
        // the note would.
        for (ClickableSpan s : spans) {
            if ("同意".equals(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString())) s.onClick(note);
        }
        waitUntil("the approval", () -> shows(root, "已同意"));
        assertTrue(mine.members.contains(b.sweetid));
        // Membership is checked both in the server's group and in the IM group.
        assertTrue(imMembers(mine).contains(b.sweetid));

        // Three members after the approval: the user, a and b.
        ChatDetailsActivity details = details(chat, "3人");
        tap(details.message.getSwitchbutton());
        waitUntil("the mute", () -> backend.state.chat.muted.contains(me.sweetid + "|group|" + mine.groupid));
        assertTrue(details.message.getSwitchbutton().isChecked());
        confirm(details.findViewById(R.id.tv_diss));
        waitUntil("the dismissal", details::isFinishing);
        // Dismissal both closes the details screen and removes the IM group. The chat then gets a
        // note containing 解散.
        assertNull(ImServer.existingGroup(mine.groupid));
        waitUntil("the dismissal in the chat", () -> shows(root, "解散"));
        backTo(main, chat);

        ChatActivity other = openGroupChat(main, "读书群");
        // Two members: a and the user.
        ChatDetailsActivity otherDetails = details(other, "2人");
        // Only the owner gets the dismiss button.
        assertFalse(otherDetails.findViewById(R.id.tv_diss).getVisibility() == View.VISIBLE);
        confirm(otherDetails.findViewById(R.id.tv_exit));
        waitUntil("the quit", otherDetails::isFinishing);
        assertFalse(theirs.members.contains(me.sweetid));
        assertFalse(imMembers(theirs).contains(me.sweetid));
        waitUntil("the quit in the chat", () -> shows(other.getWindow().getDecorView(), "你退出了群聊"));
    }
}
