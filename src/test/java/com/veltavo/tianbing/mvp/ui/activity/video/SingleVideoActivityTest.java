/*
 * Checks video playback from the home list. A video post is opened from the short-post list, and a
 * danmaku typed in the player's input dialog must reach the backend under that post's id. When the
 * two-second video ends, the recommendation fragment must offer the other video, which opens in a
 * new player. The two static helpers create video posts and open them from the feed; the landscape
 * test reuses both.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;


import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.dialog.video.DanmakuInputDialog;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import server.State;

/**
 * Job 30: a video tapped in the home list plays with its danmaku; a danmaku sent from the player
 * reaches the backend, and when the video ends the similar videos show and open in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoActivityTest extends AppTestBase {

    @Test
    public void playsAVideoSendsADanmakuAndOffersSimilarVideos() throws Exception {
        State.User author = backend.state.addUser("+86", "13800003001", "secret1", "UP主");
        video(author, "小狗视频", "dog.mp4");
        // The reference to this post is kept because the danmaku is later looked up by its feed
        // id.
        State.Post cat = video(author, "小猫视频", "cat.mp4");
        savedLogin("13800003002", "观众");
        onWifi();
        MainActivity main = openMain();

        openVideo(main, "小猫视频");
        SingleVideoActivity player = started(SingleVideoActivity.class);

        tap(player.findViewById(R.id.danmaku_tv));
        // Tapping the danmaku label shows DanmakuInputDialog as a fragment of the player, and its
        // view holds the input field and the send icon.
        DanmakuInputDialog input = fragment(player, DanmakuInputDialog.class, f -> true);
        ((TextView) input.getView().findViewById(R.id.editext_input)).setText("喵");
        tap(input.getView().findViewById(R.id.img_send));
        // The danmaku map is keyed by feed id, and the sent text must be the first entry for this
        // post.
        waitUntil("the danmaku on the server", () -> backend.state.danmaku.containsKey(cat.feedid)
                && "喵".equals(backend.state.danmaku.get(cat.feedid).get(0).content));

        // Recommendations show only after playback finishes, which the two-second duration from
        // video() makes short.
        waitUntil("the similar videos at the end", () -> {
            VideoRecommendFragment similar = fragment(player, VideoRecommendFragment.class, f -> true);
            return similar != null && similar.getView() != null && shows(similar.getView(), "小狗视频");
        });
        tap(containing(fragment(player, VideoRecommendFragment.class, f -> true).getView(), "小狗视频"));
        SingleVideoActivity next = started(SingleVideoActivity.class);
        waitUntil("the similar video to play", () -> shows(next.getWindow().getDecorView(), "小狗视频"));
    }

    /** Taps the poster of the video post titled {@code title} in the home feed's short-post list. */
    static void openVideo(MainActivity main, String title) {
        // The short-post list is the HomePageFragment whose tab_type argument is 201; video posts
        // are created with type 201 lists in view.
        HomePageFragment shreds = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        waitUntil("the video in the list", () -> shows(shreds.getView(), title));
        View row = containing(shreds.getView(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.video_poster_iv));
    }

    /** A video post whose file the stand-in serves, two seconds long to the device's media reader. */
    static State.Post video(State.User author, String title, String file) {
        // Type 203 is the video post type that the edit test also asserts after publishing.
        State.Post p = backend.state.addPost(author, 203, title, "", null, null);
        // The brief is set to the title, because the title is what openVideo and the
        // recommendation checks search for.
        p.brief = title;
        // The backend serves a 4096-byte zero file under this name, reachable through its /files/
        // path.
        backend.state.addFile(file, new byte[4096], "video/mp4");
        p.media = backend.host() + "/files/" + file;
        // The media reader is given a duration of 2000 ms for the post's URL, so the player treats
        // the video as two seconds long.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(p.media), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return p;
    }
}
