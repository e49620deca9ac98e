/*
 * Follows the same path as the group-creation test, but without setting any VIP level or expiry in
 * the wallet. Tapping the add cell must therefore show an AlertDialog prompt rather than start
 * CreateGroupActivity, and tapping the prompt's button must start VipActivity.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.openChat;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.State;

/** Job 26's gate: only a VIP may make a group; anyone else is offered the VIP page instead. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupVipGateTest extends AppTestBase {

    @Test
    public void aNonVipIsOfferedTheVipPageInsteadOfTheGroupForm() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User a = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        friends(me, a);
        MainActivity main = ChatActivityTest.openMainWithIm();

        tap(openChat(main, a).findViewById(R.id.jmui_right_btn));
        ChatDetailsActivity details = started(ChatDetailsActivity.class);
        RecyclerView people = details.findViewById(R.id.rv_p2p);
        // Waits for both cells, the chat partner and the add cell, before tapping the add cell at
        // index 1.
        waitUntil("the add cell", () -> people.getChildCount() == 2);
        tap(people.getChildAt(1));
        // The latest AlertDialog is the gate's prompt; the isShowing check confirms it is open
        // rather than already dismissed.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shows(prompt.getWindow().getDecorView(), "成为超甜品后即可创建群聊"));
        tap(prompt.getWindow().getDecorView(), "成为超甜品");
        started(VipActivity.class);
    }
}
