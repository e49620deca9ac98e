/*
 * Makes two short posts fail by deleting each picked picture before it is sent. OutboxManager must
 * keep both, and SubUploadActivity must list each text exactly once. One row is deleted through
 * its confirm dialog. The other is edited, given a new picture and sent, which must yield one post
 * with one image and an empty queue. row() finds a list row by its text.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/**
 * Job 16: uploads that fail stay in the home screen's outbox and are listed once each on the queue screen,
 * where one is deleted and the other is edited and sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class SubUploadActivityTest extends AppTestBase {

    @Test
    public void failedUploadsAreListedOnceDeletedAndRetried() throws Exception {
        State.User me = savedLogin("13700000016", "上传者");
        MainActivity main = openMain();
        View outbox = main.findViewById(R.id.outbox_view);
        for (String text : new String[]{"第一条", "第二条"}) {
            PublishActivity publish = PublishSteps.openShortPost(main);
            assertTrue(PublishSteps.pickPicture(publish).delete()); // the picture is gone before it is uploaded
            ((EditText) publish.findViewById(R.id.edit_desc)).setText(text);
            tap(publish.findViewById(R.id.right_btn));
            // The outbox view must be visible and show the failure text before the next post is
            // made.
            PublishSteps.waitLonger("the failure in the outbox", () -> outbox.isShown() && shows(outbox, "内容发送失败 请重试或联系客服"));
            Thread.sleep(1100); // the queue tags each post with the second it was sent in, a second apart as a person's are
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the main screen's restore of stored uploads has run
        // Two entries, one per failed post; a repeated entry would fail this.
        assertEquals(2, OutboxManager.getInstance().getAllData().size());

        tap(outbox);
        SubUploadActivity queue = started(SubUploadActivity.class);
        RecyclerView list = queue.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // The list is laid out at 1080×1920 so its rows are attached children before texts() reads
        // them.
        list.layout(0, 0, 1080, 1920);
        // Each text must appear exactly once; the list's texts are the failure message.
        assertEquals(texts(list).toString(), 1, Collections.frequency(texts(list), "第一条"));
        assertEquals(texts(list).toString(), 1, Collections.frequency(texts(list), "第二条"));
        tap(row(list, "第一条").findViewById(R.id.send_delete_iv));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // With the first row deleted, the only stored entry is the second post.
        assertEquals("第二条", OutboxManager.getInstance().getAllData().get(0).getTitle());

        tap(row(list, "第二条").findViewById(R.id.send_edit_iv));
        PublishActivity retry = started(PublishActivity.class);
        // A new picture is picked because the original file was deleted.
        PublishSteps.pickPicture(retry);
        tap(retry.findViewById(R.id.right_btn));
        // The publish screen must finish right after the tap; the message names the case where it
        // stays open.
        assertTrue("the retry was refused", retry.isFinishing());
        PublishSteps.waitLonger("the retried post on the stand-in", () -> backend.state.posts.values().stream()
                .anyMatch(p -> p.owner == me && p.content.contains("第二条") && p.images.size() == 1));
        waitUntil("the queue emptied", () -> OutboxManager.getInstance().getAllData().isEmpty());
        // One post in all: the deleted entry was never sent and the retry was sent once.
        assertEquals(1, backend.state.posts.values().stream().filter(p -> p.owner == me).count());
    }

    /** The row of the queue list that shows {@code text}. */
    private static View row(RecyclerView list, String text) {
        // The list is laid out again before each search so its children match the current items.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only attached children are searched, so the wanted row must fall within the 1920-pixel
        // layout; otherwise the AssertionError lists what was shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }
}
