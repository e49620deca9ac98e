package com.veltavo.tianbing.mvp.ui.activity.video;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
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
        State.Post cat = video(author, "小猫视频", "cat.mp4");
        savedLogin("13800003002", "观众");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = openMain();

        HomePageFragment shreds = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        waitUntil("the video in the list", () -> shows(shreds.getView(), "小猫视频"));
        View row = showing(shreds.getView(), "小猫视频");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.video_poster_iv));
        SingleVideoActivity player = started(SingleVideoActivity.class);

        tap(player.findViewById(R.id.danmaku_tv));
        DanmakuInputDialog input = fragment(player, DanmakuInputDialog.class, f -> true);
        ((TextView) input.getView().findViewById(R.id.editext_input)).setText("喵");
        tap(input.getView().findViewById(R.id.img_send));
        waitUntil("the danmaku on the server", () -> backend.state.danmaku.containsKey(cat.feedid)
                && "喵".equals(backend.state.danmaku.get(cat.feedid).get(0).content));

        waitUntil("the similar videos at the end", () -> {
            VideoRecommendFragment similar = fragment(player, VideoRecommendFragment.class, f -> true);
            return similar != null && similar.getView() != null && shows(similar.getView(), "小狗视频");
        });
        tap(showing(fragment(player, VideoRecommendFragment.class, f -> true).getView(), "小狗视频"));
        SingleVideoActivity next = started(SingleVideoActivity.class);
        waitUntil("the similar video to play", () -> shows(next.getWindow().getDecorView(), "小狗视频"));
    }

    /** The shown text view under {@code root} whose text contains {@code part} (a brief gets a zero-width space). */
    static TextView showing(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = showing(((ViewGroup) root).getChildAt(i), part);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A video post whose file the stand-in serves, two seconds long to the device's media reader. */
    static State.Post video(State.User author, String title, String file) {
        State.Post p = backend.state.addPost(author, 203, title, "", null, null);
        p.brief = title;
        backend.state.addFile(file, new byte[4096], "video/mp4");
        p.media = backend.host() + "/files/" + file;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(p.media), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return p;
    }
}
