/*
 * Checks the video publish path. putVideo first registers a 12-second, 320 by 180 video in the
 * media store and the media readers. The video is then picked on the publish screen, cut to 10
 * seconds in the editor, and given a cover. Each screen's result is passed back down the chain of
 * cover, editor, picker, and publish. Publishing goes through the upload queue, and the test then
 * checks the backend post's type, media, cover, length, and width. Last, it checks that the
 * author's page shows the post with its ten-second length.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.fragment.CropVideoThumbCoverFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;
import com.veltavo.tianbing.widget.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import server.State;

/**
 * Job 14, video: a 12 s video picked on the publish screen is cut to its first 10 s in the video
 * editor, gets a cover from the cover screen, and is published through the upload queue with its
 * length, size and cover; the author's page shows it with its length.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest extends AppTestBase {

    @Test
    public void videoIsCutGivenACoverAndPublished() throws Exception {
        State.User me = savedLogin("13700000314", "剪辑师");
        MainActivity main = openMain();
        // The video must be in the media store before the picker opens, or the picker would have
        // nothing to pick.
        putVideo(12_000, 320, 180);
        PublishActivity publish = PublishSteps.openShortPost(main);
        tap(publish.findViewById(R.id.btn_image));
        MatisseActivity picker = PublishSteps.pickInPicker();

        VideoEditActivity edit = started(VideoEditActivity.class);
        // The total reads 00:12 from the 12_000 ms registered by putVideo.
        waitUntil("the video's length", () -> shows(edit.findViewById(R.id.duration_text), "总时长 00:12"));
        RecyclerView strip = edit.findViewById(R.id.video_thumb_list);
        // Ten thumbs of one second each bring the strip to the 10 s point, where the cut is made.
        strip.scrollBy(10 * strip.getHeight(), 0); // a thumb (one second) is as wide as the strip is tall
        tap(edit.findViewById(R.id.cut_tv));
        // After the cut the last visible child is the piece after 10 s; selecting it and deleting
        // it leaves 12 − 2 = 10 seconds.
        tap(strip.getChildAt(strip.getChildCount() - 1));
        tap(edit.findViewById(R.id.del_tv));
        assertTrue(shows(edit.findViewById(R.id.duration_text), "总时长 00:10"));

        tap(edit.findViewById(R.id.cover_cl));
        VideoCoverActivity cover = started(VideoCoverActivity.class);
        tap(fragment(cover, CropVideoThumbCoverFragment.class, f -> true).getView().findViewById(R.id.complete_iv));
        // answer hands each finishing screen's result to the screen that started it, so the order
        // cover, editor, picker, publish is required.
        PublishSteps.answer(cover, edit);
        tap(edit.findViewById(R.id.complete_tv));
        PublishSteps.answer(edit, picker);
        PublishSteps.answer(picker, publish);
        // The publish screen's video area shows the cut length, not the original 00:12.
        assertTrue(shows(publish.findViewById(R.id.video_layout), "00:10"));

        ((EditText) publish.findViewById(R.id.edit_desc)).setText("猫咪跳上了桌子");
        tap(publish.findViewById(R.id.right_btn));
        // The upload queue works in the background, so a longer wait is used until a post owned by
        // the user appears.
        PublishSteps.waitLonger("the video on the stand-in", () -> backend.state.posts.values().stream().anyMatch(p -> p.owner == me));
        State.Post post = backend.state.posts.values().stream().filter(p -> p.owner == me).findFirst().get();
        assertEquals(203, post.type);
        // The video goes to the server's /files/ path, and the cover is uploaded as the post's
        // single image.
        assertTrue("the video and its cover uploaded", post.media.contains("/files/") && post.images.size() == 1);
        // The length sent is the cut 10_000 ms, not the 12_000 ms of the file.
        assertEquals(10_000, post.mediaMs);
        assertEquals(320, post.mediaW);

        // The mine tab is found by its label string, and the author's page fragment is waited on
        // until its view shows the description and length.
        tap(main.getWindow().getDecorView(), main.getString(R.string.mine));
        UserPageFragment mine = fragment(main, UserPageFragment.class, f -> true);
        waitUntil("the video on the author's page", () -> mine.getView() != null
                && shows(mine.getView(), "猫咪跳上了桌子") && shows(mine.getView(), "00:10"));
    }

    /**
     * The phone's video: a file in the media store, with the length, size and frames (one a second)
     * its media readers give.
     */
    private static void putVideo(long ms, int width, int height) throws Exception {
        // The file sits in the app's external cache directory, and its path is the key under which
        // all the shadow readers answer.
        File mp4 = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cat.mp4");
        byte[] data = new byte[4096];
        // 4096 zero bytes give the file a nonzero size for the media store row; the same bytes
        // back the extractor track.
        Files.write(mp4.toPath(), data);
        DataSource source = DataSource.toDataSource(mp4.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        // One frame per second, with times given in microseconds (t × 1000); 12_000 ms yields 12
        // frames, at 0 through 11_000_000 µs.
        for (long t = 0; t < ms; t += 1000) {
            ShadowMediaMetadataRetriever.addFrame(source, t * 1000, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        MediaFormat track = MediaFormat.createVideoFormat("video/avc", width, height);
        // The track duration is in microseconds: 12_000 ms × 1000 = 12_000_000.
        track.setLong(MediaFormat.KEY_DURATION, ms * 1000);
        ShadowMediaExtractor.addTrack(source, track, data);
        MatrixCursor row = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "_size", "width", "height", "date_added", "duration"});
        // The row's date_added is in seconds, so the current time is divided by 1000, while
        // duration stays in milliseconds.
        row.addRow(new Object[]{7L, mp4.getPath(), "video/mp4", mp4.length(), width, height, System.currentTimeMillis() / 1000, ms});
        // The row is placed under the video media store table, where the picker queries it.
        PublishSteps.putInMediaStore("video", row);
    }
}
