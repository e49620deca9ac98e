/*
 * Drives group creation end to end against the backend state that the test edits directly. A VIP
 * user opens a one-to-one chat, goes to its details, taps the add cell, picks a second friend and
 * a photo, and finishes the form. The test checks the new group in both the backend's ChatState
 * and ImServer. It then hands the create screen's result back to the details screen itself, which
 * starts ChooseChatActivity; from there it opens the group chat and sends an @-mention through
 * GroupArteActivityTest.mention. pickPhoto is shared with GroupMemberActivityTest and must be
 * called right after the tap that opened the picker.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

import cn.jpush.im.android.api.model.ImServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ChatState;
import server.State;

/** Job 26: a VIP makes a group from a one-to-one chat's details, opens it from the group list and @s a member in it. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest extends AppTestBase {

    /** The photo picker the app opened answers with one photo the user picked. */
    static void pickPhoto(Activity screen) throws Exception {
        // Takes the next started intent as the picker request, so a call made after some other
        // activity starts would answer the wrong intent.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(screen.getCacheDir(), "picked.png");
        // Writes a real 40×40 PNG into the screen's cache directory so that the returned path and
        // Uri point at a readable file; the Point below repeats the same size.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // All three extras describe the same single photo: as a path array, as a one-element list
        // of sizes and as a one-element list of file Uris.
        Intent data = new Intent()
                .putExtra("extra_result_selection_path", new String[]{photo.getPath()})
                .putParcelableArrayListExtra("extra_result_selection_point", new ArrayList<>(Collections.singletonList(new Point(40, 40))))
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))));
        // Delivers RESULT_OK to the screen as the answer to the picker intent; idle then runs
        // whatever the screen posted in response.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void aVipMakesAGroupWithTwoFriendsAndTalksInIt() throws Exception {
        // The logged-in user and two users who are made their friends, so both can be picked when
        // building the group.
        State.User me = savedLogin("13800000001", "甜甜");
        State.User a = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        State.User b = backend.state.addUser("+86", "13800000003", "secret1", "小糖");
        friends(me, a);
        friends(me, b);
        // VIP level 1 expiring 30 days from now: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which
        // exceeds Integer.MAX_VALUE (2,147,483,647); the 30L literal keeps the product in long
        // arithmetic.
        backend.state.wallet(me).vipLevel = 1;
        backend.state.wallet(me).vipExpire = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        MainActivity main = ChatActivityTest.openMainWithIm();

        ChatActivity single = openChat(main, a);
        tap(single.findViewById(R.id.jmui_right_btn));
        ChatDetailsActivity details = started(ChatDetailsActivity.class);
        RecyclerView people = details.findViewById(R.id.rv_p2p);
        // The one-to-one details list shows two cells, the other person and then the add cell, so
        // index 1 is the add cell.
        waitUntil("the add cell", () -> people.getChildCount() == 2);
        tap(people.getChildAt(1));
        CreateGroupActivity create = started(CreateGroupActivity.class);
        View form = create.getWindow().getDecorView();
        RecyclerView friendList = ((IndexableLayout) create.findViewById(R.id.index_view)).getRecyclerView();
        // The indexed list only binds rows near the screen, so the test scrolls to the last item
        // and retries until "小糖" is bound and visible.
        waitUntil("the friend list", () -> { // swiping down the list
            friendList.scrollToPosition(friendList.getAdapter().getItemCount() - 1);
            return shows(form, "小糖");
        });
        // Only "小糖" is tapped, yet three members are asserted below: the user, "小饼" from the open
        // chat, and "小糖".
        tap(form, "小糖");
        tap(create.findViewById(R.id.group_avatar));
        pickPhoto(create);
        tap(create.findViewById(R.id.finish));
        waitUntil("the group", create::isFinishing);

        // Takes the first group in the backend map, which is the one this test just made.
        ChatState.Group group = backend.state.chat.groups.values().iterator().next();
        assertEquals(3, group.members.size());
        assertEquals(3, ImServer.existingGroup(group.groupid).getGroupMembers().size());
        // The test passes the create screen's result code to the details screen itself, with no
        // data; handling it makes the details screen start ChooseChatActivity.
        shadowOf(details).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);
        idle();
        ChooseChatActivity choose = started(ChooseChatActivity.class);
        View groups = choose.getWindow().getDecorView();
        waitUntil("the group list", () -> shows(groups, group.name));
        tap(groups, group.name);
        waitUntil("the group chat", () -> ChatActivityTest.nextStartedIs(ChatActivity.class));
        ChatActivity chat = started(ChatActivity.class);
        View root = chat.getWindow().getDecorView();
        waitUntil("the group title", () -> shows(root, group.name));

        // mention types @ after its one-second pause and picks "小饼", leaving "@小饼 " in the input
        // before the text is inserted at the caret.
        EditText input = GroupArteActivityTest.mention(chat, "小饼");
        input.getText().insert(input.getSelectionStart(), "周末去野餐");
        tap(chat.findViewById(R.id.keyboard_img_send));
        ChatActivityTest.sent(chat, "@小饼 周末去野餐");
        // The sent text message carries the mentioned user's sweetid in its "textMsgArteUser"
        // extra.
        assertEquals(a.sweetid, chat.getConv().getLatestMessage().getContent().getStringExtra("textMsgArteUser"));
    }
}
