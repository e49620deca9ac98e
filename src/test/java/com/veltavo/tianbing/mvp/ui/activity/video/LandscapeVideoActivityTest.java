/*
 * Checks the end of a video in full screen. Two video posts by one author are created with the
 * video helpers from the single-video test, and the viewer opens the second video's player and
 * switches to full screen. When playback ends, the landscape recommendation fragment must list the
 * other video. Tapping that video must start the landscape player showing it.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;



import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendLandscapeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 30 in landscape: full screen from the player, the landscape similar videos at the end open in LandscapeVideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeVideoActivityTest extends AppTestBase {

    @Test
    public void fullScreenEndsWithLandscapeSimilarVideos() throws Exception {
        State.User author = backend.state.addUser("+86", "13800003003", "secret1", "UP主");
        // Both posts are built by the shared helper, so each serves a file and reports a
        // two-second length, which lets playback end quickly.
        SingleVideoActivityTest.video(author, "小狗视频", "dog.mp4");
        SingleVideoActivityTest.video(author, "小猫视频", "cat.mp4");
        savedLogin("13800003004", "观众");
        // The device is put on Wi‑Fi before the main screen opens.
        onWifi();
        MainActivity main = openMain();

        SingleVideoActivityTest.openVideo(main, "小猫视频");
        SingleVideoActivity player = started(SingleVideoActivity.class);
        // Full screen is entered from the portrait player, and the landscape recommendations are
        // looked up in the same activity.
        tap(player.findViewById(R.id.fullscreen));

        // The fragment may not exist or have a view until the video ends, so both are checked on
        // each poll before its text.
        waitUntil("the landscape similar videos at the end", () -> {
            VideoRecommendLandscapeFragment similar = fragment(player, VideoRecommendLandscapeFragment.class, f -> true);
            return similar != null && similar.getView() != null && shows(similar.getView(), "小狗视频");
        });
        // The fragment is fetched afresh rather than reused from the lambda, and the tap lands on
        // the view holding the other video's title.
        tap(containing(fragment(player, VideoRecommendLandscapeFragment.class, f -> true).getView(), "小狗视频"));
        LandscapeVideoActivity next = started(LandscapeVideoActivity.class);
        waitUntil("the similar video to play", () -> shows(next.getWindow().getDecorView(), "小狗视频"));
    }
}
