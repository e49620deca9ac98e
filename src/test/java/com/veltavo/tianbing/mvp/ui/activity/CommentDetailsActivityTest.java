/*
 * Exercises the comment flow on a short post's details and then in the thread screen, on a 1600 dp
 * tall screen with the toast shadow installed. Comments and replies are read from the post object
 * the backend holds, so each step waits on that object's fields. The steps run in order: comment,
 * reply, open the thread, like, then delete.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.veltavo.tianbing.app.TextToastShadow;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 11: a comment and a reply are written, a comment is liked, and one's own comment is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = TextToastShadow.class)
public class CommentDetailsActivityTest extends AppTestBase {

    @Test
    public void commentReplyLikeAndDelete() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000401", "secret1", "作者丁");
        // Type 201, an empty title and this text are what Feeds.openFirstShortPost searches the
        // feed for.
        State.Post post = backend.state.addPost(author, 201, "", "等评论的碎饼", null, null);
        State.User me = savedLogin("13800000402", "读者丁");
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "等评论的碎饼");

        // Tapping the input opens the comment box that Feeds.send fills in and sends.
        tap(details.getView().findViewById(R.id.input_text));
        Feeds.send(details.getView(), "写得真好");
        View list = details.getView().findViewById(R.id.recycler_view);
        waitUntil("the comment in the list", () -> !post.comments.isEmpty() && shows(list, "写得真好"));
        // The stored comment's owner must be the logged-in reader.
        assertEquals(me, post.comments.get(0).owner);

        // Tapping the comment in the list makes the next send a reply to it.
        tap(containing(list, "写得真好"));
        Thread.sleep(2100); // the send button takes one tap per two seconds
        Feeds.send(details.getView(), "谢谢支持");
        waitUntil("the reply", () -> !post.comments.get(0).replies.isEmpty());
        assertEquals("谢谢支持", post.comments.get(0).replies.get(0).content);

        waitUntil("the reply under the comment", () -> shows(list, "谢谢支持"));
        tap(containing(list, "谢谢支持"));
        CommentDetailsActivity thread = started(CommentDetailsActivity.class);
        View root = thread.getWindow().getDecorView();
        waitUntil("the comment and its reply", () -> shows(root, "写得真好") && shows(root, "谢谢支持"));
        // The praise control likes the first comment, the one shown at the top of the thread.
        tap(root.findViewById(R.id.praise_cl));
        waitUntil("the like", () -> post.comments.get(0).likes.contains(me.sweetid));

        // A long press on the comment opens the dialog that holds the delete action.
        containing(root, "写得真好").performLongClick();
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // Deletion sets a flag on the comment; it stays in the post's list.
        waitUntil("the deletion", () -> post.comments.get(0).deleted);
        // The comment leaving the screen and the thread screen closing both count as gone.
        waitUntil("the comment gone", () -> !shows(root, "写得真好") || thread.isFinishing());
    }
}
