/*
 * Tests the recent-browse list on the Me tab. It seeds the backend's view history for the reader
 * with one post by another user, opens 最近浏览, and waits for the post in OtherHistoryFragment. It
 * then clears through the right button and the confirm dialog, and checks that both the fragment
 * and the backend history are empty.
 */
package com.veltavo.tianbing.history.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.history.mvp.ui.fragment.OtherHistoryFragment;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 31: the Me tab's 最近浏览 lists the posts the user viewed, and clearing empties the list on the server too. */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryActivityTest extends AppTestBase {

    @Test
    public void listsViewedPostsAndClearsThem() throws Exception {
        State.User author = backend.state.addUser("+86", "13800003101", "secret1", "作者");
        State.Post post = backend.state.addPost(author, 201, "", "看过的碎饼", null, null);
        State.User me = savedLogin("13800003102", "读者");
        // Each user's history is an insertion-ordered map from feedid to the view time in
        // milliseconds; computeIfAbsent creates the reader's map on first use.
        backend.state.viewHistory.computeIfAbsent(me.sweetid, k -> new LinkedHashMap<>()).put(post.feedid, System.currentTimeMillis());
        MainActivity main = openMain();

        tap(openMyPage(main), "最近浏览");
        BrowseHistoryActivity history = started(BrowseHistoryActivity.class);
        // The always-true filter takes the first OtherHistoryFragment the activity holds.
        OtherHistoryFragment posts = fragment(history, OtherHistoryFragment.class, f -> true);
        waitUntil("the viewed post", () -> shows(posts.getView(), "看过的碎饼"));

        tap(history.findViewById(R.id.right_btn));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(confirm, "确认清空当前列表？"));
        tap(confirm, "确认");
        // Waits until the post title is gone from the fragment's view.
        waitUntil("the list to empty", () -> !shows(posts.getView(), "看过的碎饼"));
        // The reader's entry was created above, so get returns a map; clearing must empty it.
        assertTrue(backend.state.viewHistory.get(me.sweetid).isEmpty());
    }
}
