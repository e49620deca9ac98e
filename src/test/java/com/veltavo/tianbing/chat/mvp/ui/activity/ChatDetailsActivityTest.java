/*
 * Opens a chat with a friend and checks the muted icon is hidden. It then opens the chat's details
 * from the title bar and toggles the message switch. It waits until the server's muted set and the
 * local single-chat record both hold the mute, then returns and expects the icon shown.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivityTest.openChat;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.IconPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 25: a one-to-one chat muted in its details shows the muted mark back in the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsActivityTest extends AppTestBase {

    @Test
    public void aChatMutedInItsDetailsShowsMuted() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User friend = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        friends(me, friend);
        MainActivity main = ChatActivityTest.openMainWithIm();
        ChatActivity chat = openChat(main, friend);
        View silenced = chat.findViewById(R.id.silence_iv);
        assertTrue(silenced.getVisibility() != View.VISIBLE);

        tap(chat.findViewById(R.id.jmui_right_btn));
        ChatDetailsActivity details = started(ChatDetailsActivity.class);
        RecyclerView people = details.findViewById(R.id.rv_p2p);
        waitUntil("the friend and the add cell", () -> people.getChildCount() == 2);
        View mute = ((IconPreference) details.findViewById(R.id.message_p2p)).getSwitchbutton();
        tap(mute);
        // The server keys a one-to-one mute as "user|single|friend". In the local record,
        // getPushSlient returning 1 marks the chat as muted.
        waitUntil("the chat muted", () -> backend.state.chat.muted.contains(me.sweetid + "|single|" + friend.sweetid)
                && SingleChatInfoDbManager.getInstance().search(friend.sweetid).getPushSlient() == 1);

        backTo(chat, details);
        // The view looked up before leaving the chat is checked again, so the chat must update its
        // existing icon on return.
        assertTrue(silenced.getVisibility() == View.VISIBLE);
    }
}
