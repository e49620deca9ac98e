package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.SupMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 24: a comment shows as a notice (tab 2, comments), is answered from the list, and its count clears. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageTest extends PeopleAppTest {
    @Test
    public void commentNoticeIsAnsweredFromTheList() throws Exception {
        State.User alice = account("爱丽丝");
        State.User bob = account("鲍勃");
        State.Post post = backend.state.addPost(alice, 101, "奶油蛋糕", "先打发奶油", null, null);
        call(bob, "feed/comment/comment/publish", "{\"feedid\":\"" + post.feedid + "\",\"content\":\"看起来好好吃\"}");
        signIn(alice);
        MainActivity main = openMain();
        tab(main, "消息");
        main.findViewById(R.id.comment_cl).performClick();
        SupMessageActivity notices = started(SupMessageActivity.class);
        waitForText(notices, "看起来好好吃");

        RecyclerView list = notices.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_button).performClick();
        idle();
        ((EditText) notices.findViewById(R.id.input_edittext)).setText("谢谢喜欢");
        notices.findViewById(R.id.keyboard_img_send).performClick();
        waitUntil("the reply", () -> !post.comments.get(0).replies.isEmpty());
        assertEquals("谢谢喜欢", post.comments.get(0).replies.get(0).content);
        assertEquals(bob, post.comments.get(0).replies.get(0).replyto);

        notices.finish();
        idle();
        String counts = call(alice, "message/notice/newcount", "{\"category_comment_lasttime\":"
                + com.veltavo.tianbing.app.utils.other.MessageCountTool.loadLastTime("comment") + "}");
        assertTrue(counts, counts.contains("\"category_comment_new_count\":0"));
    }
}
