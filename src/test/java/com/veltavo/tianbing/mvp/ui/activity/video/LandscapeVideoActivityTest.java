package com.veltavo.tianbing.mvp.ui.activity.video;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.VideoRecommendLandscapeFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.State;

/** Job 30 in landscape: full screen from the player, the landscape similar videos at the end open in LandscapeVideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeVideoActivityTest extends AppTestBase {

    @Test
    public void fullScreenEndsWithLandscapeSimilarVideos() throws Exception {
        State.User author = backend.state.addUser("+86", "13800003003", "secret1", "UP主");
        SingleVideoActivityTest.video(author, "小狗视频", "dog.mp4");
        SingleVideoActivityTest.video(author, "小猫视频", "cat.mp4");
        savedLogin("13800003004", "观众");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = openMain();

        HomePageFragment shreds = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        waitUntil("the video in the list", () -> shows(shreds.getView(), "小猫视频"));
        View row = SingleVideoActivityTest.showing(shreds.getView(), "小猫视频");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.video_poster_iv));
        SingleVideoActivity player = started(SingleVideoActivity.class);
        tap(player.findViewById(R.id.fullscreen));

        waitUntil("the landscape similar videos at the end", () -> {
            VideoRecommendLandscapeFragment similar = fragment(player, VideoRecommendLandscapeFragment.class, f -> true);
            return similar != null && similar.getView() != null && shows(similar.getView(), "小狗视频");
        });
        tap(SingleVideoActivityTest.showing(fragment(player, VideoRecommendLandscapeFragment.class, f -> true).getView(), "小狗视频"));
        LandscapeVideoActivity next = started(LandscapeVideoActivity.class);
        waitUntil("the similar video to play", () -> shows(next.getWindow().getDecorView(), "小狗视频"));
    }
}
