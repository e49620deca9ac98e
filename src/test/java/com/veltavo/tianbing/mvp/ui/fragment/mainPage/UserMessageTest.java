/*
 * Walks alice's message tab. Two comments and a cake gift from other accounts are created through
 * backend calls, and a saved last-read time makes both comments count as new. The test opens the
 * comment notices, replies to bob's comment from its row and checks that the reply is stored
 * against him. It then returns to see the count cleared, opens the cake notices and sends a heart
 * back. commentCount reads the badge text so the header can be checked before and after.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.SupMessageActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 24: comments show as notices (tab 2, comments), one is answered from the list and the count clears; a cake notice sends a heart back. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageTest extends PeopleAppTest {
    @Test
    public void commentNoticeIsAnsweredFromTheList() throws Exception {
        State.User alice = savedLogin("13800000001", "爱丽丝");
        State.User bob = account("鲍勃");
        State.Post post = backend.state.addPost(alice, 101, "奶油蛋糕", "先打发奶油", null, null);
        call(bob, "feed/comment/comment/publish", "{\"feedid\":\"" + post.feedid + "\",\"content\":\"看起来好好吃\"}");
        State.User carol = account("卡罗尔");
        call(carol, "feed/comment/comment/publish", "{\"feedid\":\"" + post.feedid + "\",\"content\":\"想学\"}");
        // Giving a cake needs one in bob's wallet, so it is set directly before the gift call.
        backend.state.wallet(bob).cakes = 1;
        call(bob, "feed/cake/give", "{\"feedid\":\"" + post.feedid + "\",\"count\":1}");
        // She last read her comment notices an hour ago, on this device.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putLong(alice.sweetid + "_comment",
                System.currentTimeMillis() / 1000 - 3600);
        MainActivity main = openMain();
        tab(main, "消息");
        waitUntil("two new comments on the header", () -> commentCount(main).contains("2"));
        tap(main.findViewById(R.id.comment_cl));
        SupMessageActivity notices = started(SupMessageActivity.class);
        waitForText(notices, "看起来好好吃");
        waitForText(notices, "想学");

        RecyclerView list = notices.findViewById(R.id.recycler_view);
        View row = containing(list, "看起来好好吃");
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row.findViewById(R.id.action_button));
        ((EditText) notices.findViewById(R.id.input_edittext)).setText("谢谢喜欢");
        tap(notices.findViewById(R.id.keyboard_img_send));
        // Comment 0 is bob's, published first; the reply must name him as replyto.
        waitUntil("the reply", () -> !post.comments.get(0).replies.isEmpty());
        assertEquals("谢谢喜欢", post.comments.get(0).replies.get(0).content);
        assertEquals(bob, post.comments.get(0).replies.get(0).replyto);

        notices.finish();
        backTo(main);
        // Once the notices have been seen, the header must drop the count of 2 when the main
        // screen is back.
        waitUntil("the count cleared", () -> !commentCount(main).contains("2"));

        tap(main.findViewById(R.id.dessert_cl));
        SupMessageActivity cakes = started(SupMessageActivity.class);
        waitForText(cakes, "1 个甜点");
        RecyclerView cakeList = cakes.findViewById(R.id.recycler_view);
        tap(cakeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_heart));
        // The first gift record's bixin field becoming 1 shows the heart was sent.
        waitUntil("the heart sent back", () -> Integer.valueOf(1).equals(backend.state.cakeGifts.get(0).get("bixin")));
    }

    /** The texts around the comment cell's badge anchor: the unread count when there is one. */
    private static List<String> commentCount(MainActivity main) {
        View anchor = main.findViewById(R.id.msg_comment_binder);
        // When the anchor view is absent, an empty list comes back, so contains checks fail and
        // the waits keep polling.
        return anchor == null ? Collections.emptyList() : texts((View) anchor.getParent());
    }
}
