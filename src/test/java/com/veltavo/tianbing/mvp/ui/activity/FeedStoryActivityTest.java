/*
 * Opens a short post with one image from the main feed and checks three actions against the
 * backend's post record. The like button adds the reader to likes. The share sheet's collect entry
 * adds the reader to collects. Tapping the shown image starts the full-screen image pager.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;

/** Job 10: a feed item opens its details; like and collect reach the backend, its image opens full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FeedStoryActivityTest extends AppTestBase {

    @Test
    public void detailsLikeCollectAndImage() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000301", "secret1", "作者丙");
        // The image list holds one URL, so the details page shows one image view to tap.
        State.Post post = backend.state.addPost(author, 201, "", "带图的碎饼", Collections.singletonList(backend.host() + "/files/none"), null);
        State.User me = savedLogin("13800000302", "读者丙");
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "带图的碎饼");

        tap(details.getView().findViewById(R.id.article_love));
        waitUntil("the like", () -> post.likes.contains(me.sweetid));

        // The right title button opens the share sheet, which holds the collect entry.
        tap(details.getView().findViewById(R.id.right_btn));
        // idle lets the sheet show before it is searched.
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "收藏");
        waitUntil("the collect", () -> post.collects.contains(me.sweetid));

        // The first shown image view inside the image layout is tapped.
        tap(shown(details.getView().findViewById(R.id.img_layout), SimpleDraweeView.class, v -> true));
        assertTrue(started(ImageViewPagerActivity.class) != null);
    }
}
