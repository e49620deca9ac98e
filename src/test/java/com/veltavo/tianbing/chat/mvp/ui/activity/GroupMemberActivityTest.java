/*
 * Tests a group owner managing the group from its details screen, and provides helpers that other
 * tests share. group creates a group through the backend's create endpoint. openGroupChat opens a
 * group from the message tab, and pickAndFinish picks a person in the invite/remove screen. The
 * test runs in order: show members, invite "小果", remove "小糖", upload an avatar, then rename. Each
 * step is checked on the backend's ChatState.Group and, for membership, on ImServer's copy of the
 * group, besides the count on the details page.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.nextStartedIs;
import static com.veltavo.tianbing.chat.mvp.ui.activity.CreateGroupActivityTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;

import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ChatState;
import server.State;

/** Job 26: the owner sees the members, invites a friend, removes a member, sets the avatar and renames the group, from its details. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest extends AppTestBase {

    /** A group {@code owner} made (as from the app) with {@code members}. */
    static ChatState.Group group(State.User owner, String name, State.User... members) throws Exception {
        // Joins the members' sweetids with commas, adding a comma only before the second and later
        // ids; for two members this gives "idA,idB".
        StringBuilder ids = new StringBuilder();
        for (State.User m : members) ids.append(ids.length() == 0 ? "" : ",").append(m.sweetid);
        call(owner, "group/profile/create", "{\"members\":\"" + ids + "\",\"name\":\"" + name + "\"}");
        // Returns the first backend group whose name matches; the AssertionError shows the create
        // call made no group of that name.
        for (ChatState.Group g : backend.state.chat.groups.values()) if (g.name.equals(name)) return g;
        throw new AssertionError("no group " + name);
    }

    /** Tab 2's conversation list: the group's row opens its chat. */
    static ChatActivity openGroupChat(MainActivity main, String name) throws Exception {
        tap(main.findViewById(R.id.nav_area), "消息");
        View list = main.getWindow().getDecorView();
        // The tab label may carry an unread count, such as "私信(1)", so it is matched by prefix;
        // get throws if no such label is shown.
        tap(list, texts(list).stream().filter(t -> t.startsWith("私信")).findFirst().get()); // "私信(1)": unread
        waitUntil("the group in the list", () -> shows(list, name));
        View row = withText(list, name);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView rows = (ListView) row.getParent();
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        idle();
        waitUntil("the group chat", () -> nextStartedIs(ChatActivity.class));
        ChatActivity chat = started(ChatActivity.class);
        waitUntil("the group title", () -> shows(chat.getWindow().getDecorView(), name));
        return chat;
    }

    static List<String> imMembers(ChatState.Group g) {
        List<String> out = new ArrayList<>();
        // Collects ImServer's member user names; callers compare them with sweetids, which the
        // test thus treats as IM user names.
        for (UserInfo u : ImServer.existingGroup(g.groupid).getGroupMembers()) out.add(u.getUserName());
        return out;
    }

    /** Picks {@code name} in the invite/remove list and confirms. */
    static void pickAndFinish(InviteRemoveMemberActivity screen, String name) {
        View root = screen.getWindow().getDecorView();
        RecyclerView rows = ((IndexableLayout) screen.findViewById(R.id.index_view)).getRecyclerView();
        waitUntil("the people list", () -> {
            // Scrolls to the last row on each try so the wanted person is bound before being
            // looked for.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(root, name);
        });
        tap(root, name);
        tap(screen.findViewById(R.id.finish));
    }

    @Test
    public void theOwnerSeesInvitesRemovesSetsTheAvatarAndRenames() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User a = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        State.User b = backend.state.addUser("+86", "13800000003", "secret1", "小糖");
        State.User c = backend.state.addUser("+86", "13800000004", "secret1", "小果");
        friends(me, a);
        friends(me, b);
        friends(me, c);
        ChatState.Group g = group(me, "野餐群", a, b);
        MainActivity main = ChatActivityTest.openMainWithIm();
        ChatActivity chat = openGroupChat(main, "野餐群");

        tap(chat.findViewById(R.id.jmui_right_btn));
        ChatDetailsActivity details = started(ChatDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        // Three members: the owner plus "小饼" and "小糖".
        waitUntil("the member count", () -> shows(page, "3人"));
        tap(details.findViewById(R.id.member));
        GroupMemberActivity members = started(GroupMemberActivity.class);
        View list = members.getWindow().getDecorView();
        waitUntil("the members", () -> shows(list, "群成员(3人)") && shows(list, "小饼") && shows(list, "小糖"));
        members.finish();

        RecyclerView grid = details.findViewById(R.id.recyclerView); // 3 members, then invite, remove
        // With three members shown, index 3 is the first cell after the member cells, and it opens
        // the invite screen.
        tap(grid.getChildAt(3));
        InviteRemoveMemberActivity invite = started(InviteRemoveMemberActivity.class);
        pickAndFinish(invite, "小果");
        waitUntil("the invite", invite::isFinishing);
        // Checks the invite on both the backend group and the IM group.
        assertTrue(g.members.contains(c.sweetid));
        assertTrue(imMembers(g).contains(c.sweetid));
        waitUntil("four members", () -> shows(page, "4人"));

        tap(grid.getChildAt(4));
        InviteRemoveMemberActivity remove = started(InviteRemoveMemberActivity.class);
        pickAndFinish(remove, "小糖");
        // Removal asks for confirmation; only after "确认" does the screen finish.
        tap(dialogShowing("确认").getWindow().getDecorView(), "确认");
        waitUntil("the removal", remove::isFinishing);
        // The backend list and the IM member names must match in the same order, so a member
        // dropped on one side only would fail here.
        assertEquals(new ArrayList<>(g.members), imMembers(g));
        assertTrue(!g.members.contains(b.sweetid));
        waitUntil("three members", () -> shows(page, "3人"));

        tap(details.avatar); // (a member cell has an "avatar" too)
        GroupAvatarActivity avatar = started(GroupAvatarActivity.class);
        tap(avatar.findViewById(R.id.tv_avatar));
        pickPhoto(avatar);
        // The upload is complete on the backend once the group's avatar becomes an http URL.
        waitUntil("the avatar on the backend", () -> g.avatar.startsWith("http"));
        waitUntil("the upload's word", () -> ShadowToast.showedToast("群头像上传成功"));
        avatar.finish();

        // GroupAvatarActivity also serves renaming, through its input_name field and "保存" button.
        tap(details.name);
        GroupAvatarActivity rename = started(GroupAvatarActivity.class);
        ((EditText) rename.findViewById(R.id.input_name)).setText("周末野餐群");
        tap(rename.getWindow().getDecorView(), "保存");
        // Waits for both the screen closing and the details page showing the new name, then checks
        // that the backend stored it.
        waitUntil("the new name", () -> rename.isFinishing() && shows(page, "周末野餐群"));
        assertEquals("周末野餐群", g.name);
    }
}
