/*
 * Publishes a short post with one picked picture and a description. The backend must get a type
 * 201 post whose single image path contains /files/, OutboxManager's queue must empty, and the
 * description must appear on the author's Me tab.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 14: a short post with a picture, made from "+", goes through the upload queue and then shows on the author's page. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest extends AppTestBase {

    @Test
    public void pictureIsUploadedAndPublished() throws Exception {
        State.User me = savedLogin("13700000014", "画手");
        MainActivity main = openMain();
        PublishActivity publish = PublishSteps.openShortPost(main);
        PublishSteps.pickPicture(publish);
        ((EditText) publish.findViewById(R.id.edit_desc)).setText("今天的晚霞");
        tap(publish.findViewById(R.id.right_btn));

        // The post passes through the upload queue before reaching the backend, so this wait uses
        // waitLonger.
        PublishSteps.waitLonger("the post on the stand-in", () -> backend.state.posts.values().stream().anyMatch(p -> p.owner == me));
        // findFirst().get() is safe to call here because the wait above ensured a matching post
        // exists.
        State.Post post = backend.state.posts.values().stream().filter(p -> p.owner == me).findFirst().get();
        assertEquals(201, post.type);
        // Exactly one image, and its path must contain /files/.
        assertTrue("the picture uploaded", post.images.size() == 1 && post.images.get(0).contains("/files/"));
        // The queue must empty once the post exists, leaving no failed entry behind.
        waitUntil("the outbox emptied", () -> OutboxManager.getInstance().getAllData().isEmpty());

        tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        UserPageFragment mine = fragment(main, UserPageFragment.class, f -> true);
        waitUntil("the post on the author's page", () -> mine.getView() != null && shows(mine.getView(), "今天的晚霞"));
    }
}
