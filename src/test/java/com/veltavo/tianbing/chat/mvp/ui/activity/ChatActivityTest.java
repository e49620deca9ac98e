/*
 * Logs in, makes a second user a friend and opens that friend's page from the main screen. From
 * there it starts a chat, sends a text and checks the text both in the chat and in the messages
 * tab's conversation list. The static helpers are shared with the other chat tests. openChat
 * records the friend's page in lastPage so the way back can close it. nextStartedIs peeks at the
 * next started intent without consuming it.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 25: from a friend's page into a one-to-one chat; the text sent shows there and in tab 2's conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends AppTestBase {

    @Test
    public void aTextSentToAFriendShowsInTheChatAndTheConversationList() throws Exception {
        State.User me = savedLogin("13800000001", "甜甜");
        State.User friend = backend.state.addUser("+86", "13800000002", "secret1", "小饼");
        friends(me, friend);
        MainActivity main = openMainWithIm();

        ChatActivity chat = openChat(main, friend);
        View root = chat.getWindow().getDecorView();
        assertTrue(texts(root).toString(), shows(root, "小饼"));

        ((EditText) chat.findViewById(R.id.input_edittext)).setText("晚上一起吃饭");
        tap(chat.findViewById(R.id.keyboard_img_send));
        sent(chat, "晚上一起吃饭");
        // Closes the chat and then the friend's page kept in lastPage, back to the main screen.
        backTo(main, chat, lastPage);

        // Opens the nav entry labelled 消息, then its 私信 tab, where the one-to-one conversations are
        // listed.
        tap(main.findViewById(R.id.nav_area), "消息");
        View list = main.getWindow().getDecorView();
        tap(list, "私信");
        waitUntil("the conversation in the list", () -> shows(list, "晚上一起吃饭") && shows(list, "小饼"));
    }

    /**
     * Set by openChat to the friend's page it went through, so callers can close that page on the
     * way back.
     */
    static Activity lastPage;
    static Activity lastChat;

    /** The main screen once the IM has signed in with the backend's credentials. */
    static MainActivity openMainWithIm() throws Exception {
        MainActivity main = openMain();
        waitUntil("the IM login", () -> UserManager.getInstance().isImLoginSuccess());
        return main;
    }

    /** From {@code friend}'s page (as from a feed's avatar) its chat button opens the one-to-one chat. */
    static ChatActivity openChat(MainActivity main, State.User friend) throws Exception {
        UserPageContentActivity.start(main, friend.sweetid);
        UserPageContentActivity page;
        // While this thread holds the lock, backend replies that need the lock wait. That makes
        // the page's first layout happen before its data arrives.
        synchronized (backend.state) { // the page is laid out before the backend answers, as on a device
            page = started(UserPageContentActivity.class);
        }
        lastPage = page;
        // The wait is for the chat button's click listener, not just the view, since a tap before
        // the listener is set would do nothing.
        waitUntil("the friend's page", () -> page.findViewById(R.id.action_chat).hasOnClickListeners());
        tap(page.findViewById(R.id.action_chat));
        // Peeking leaves the intent in place, so started below can still take it.
        waitUntil("the chat", () -> nextStartedIs(ChatActivity.class));
        return started(ChatActivity.class);
    }

    /** Waits until {@code text} is listed in the chat (the input shows it too until the send clears it). */
    static void sent(ChatActivity chat, String text) {
        EditText input = chat.findViewById(R.id.input_edittext);
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // An empty input shows the send went through. The list must also show the text and have
        // finished animating, so later taps land on rows that have settled.
        waitUntil("the message in the chat", () -> input.length() == 0 && shows(list, text) && !list.isAnimating());
    }

    static boolean nextStartedIs(Class<?> type) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity();
        // Returns false when nothing was started, and compares only the started component's class
        // name.
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }
}
