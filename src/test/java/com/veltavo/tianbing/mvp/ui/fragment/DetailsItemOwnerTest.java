/*
 * Gives the signed-in user a post with status -10 and a like notice from another user that links
 * to it. It then opens the notice from the messages tab and waits for the post in its details.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.SupMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 17: the owner opens their own post from a like notice and sees it even when it is banned. */
@RunWith(RobolectricTestRunner.class)
public class DetailsItemOwnerTest extends AppTestBase {

    @Test
    public void ownerSeesTheirBannedPostFromALikeNotice() throws Exception {
        State.User me = savedLogin("13800000704", "作者壬");
        State.User fan = backend.state.addUser("+86", "13800000705", "secret1", "读者壬");
        State.Post post = backend.state.addPost(me, 201, "", "被封的碎饼", null, null);
        post.status = -10;
        // gotoX links the notice to the post through feedid; tapping the row follows this link.
        backend.state.addNotice(me, fan, "mark", "type1", "读者壬 喜欢了你的内容").gotoX = "[被封的碎饼|goto_feed_favorite|feedid=" + post.feedid + "]";
        MainActivity main = openMain();
        tap(main.findViewById(R.id.nav_area), "消息");
        tap(main.findViewById(R.id.mark_cl));
        RecyclerView list = started(SupMessageActivity.class).findViewById(R.id.recycler_view);
        waitUntil("the like notice", () -> shows(list, "喜欢了你的内容"));
        View row = containing(list, "喜欢了你的内容");
        while (row.getParent() != list) row = (View) row.getParent();
        tap(row);
        // The details fragment shown to the user is the one the notice opened.
        DetailsItemFragment details = fragment(started(FeedStoryActivity.class), DetailsItemFragment.class, f -> f.getUserVisibleHint());
        waitUntil("the post", () -> shows(details.getView(), "被封的碎饼"));
    }
}
