/*
 * Makes a single short post fail by deleting its picked picture before sending. The queue screen
 * is then opened from the outbox view and the failed entry is edited. The publish screen must come
 * back with the typed description, and with a new picture it publishes one post with one image
 * while the outbox empties.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 16: a failed upload is retried from the queue screen: its text comes back, a picture is picked again and it is published in its place. */
@RunWith(RobolectricTestRunner.class)
public class SubUploadRetryTest extends AppTestBase {

    @Test
    public void failedUploadIsRetried() throws Exception {
        State.User me = savedLogin("13700000116", "重发者");
        MainActivity main = openMain();
        PublishActivity publish = PublishSteps.openShortPost(main);
        // Deleting the picture file before the tap is what makes the upload fail.
        assertTrue(PublishSteps.pickPicture(publish).delete());
        ((EditText) publish.findViewById(R.id.edit_desc)).setText("第二次发");
        tap(publish.findViewById(R.id.right_btn));
        View outbox = main.findViewById(R.id.outbox_view);
        PublishSteps.waitLonger("the failure in the outbox", () -> shows(outbox, "内容发送失败 请重试或联系客服"));

        tap(outbox);
        SubUploadActivity queue = started(SubUploadActivity.class);
        RecyclerView list = queue.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The last child of the laid-out list is taken as the failed entry's row.
        tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.send_edit_iv));
        PublishActivity again = started(PublishActivity.class);
        assertEquals("第二次发", ((EditText) again.findViewById(R.id.edit_desc)).getText().toString());
        // The deleted picture must be replaced, so a fresh one is picked.
        PublishSteps.pickPicture(again);
        tap(again.findViewById(R.id.right_btn));

        PublishSteps.waitLonger("the post on the stand-in", () -> backend.state.posts.values().stream()
                .anyMatch(p -> p.owner == me && p.images.size() == 1));
        // The entry leaves OutboxManager only after the retried post exists on the backend.
        waitUntil("the queue emptied", () -> OutboxManager.getInstance().getAllData().isEmpty());
    }
}
