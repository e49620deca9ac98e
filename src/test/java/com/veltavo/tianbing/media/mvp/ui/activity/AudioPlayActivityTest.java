/*
 * Covers playing an audio post end to end and supplies helpers that the other audio tests reuse.
 * audioPost seeds the backend and gives Robolectric's MediaPlayer shadow a duration for the media
 * URL. playFromHomeList puts the player service into the shadow application, opens the post from
 * the home feed's audio tab and hands the start intent to the service. audioPost must come first,
 * because the media info has to exist before the player prepares the URL. The test then checks the
 * played URL, the recorded view and a danmaku sent through the input dialog.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.service.AudioPlayerManager;
import com.veltavo.tianbing.media.service.AudioPlayerService;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.dialog.video.DanmakuInputDialog;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.State;

/**
 * Job 28: an audio post tapped in the home feed's audio list plays in the player screen through the
 * background service, the play is recorded, and a danmaku sent from the player reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest extends AppTestBase {

    @Test
    public void playsAnAudioPostAndSendsADanmaku() throws Exception {
        State.Post story = audioPost("晚安故事", "story.mp3", new byte[2048]);
        State.User me = savedLogin("13800002802", "听众");
        AudioPlayActivity player = playFromHomeList(openMain(), "晚安故事");
        // The manager must be playing exactly the URL that audioPost built: host, then /files/,
        // then the file name.
        assertEquals(story.media, AudioPlayerManager.I.getPlayUrl());
        // View history is keyed first by user id and then by feed id, so both lookups must
        // succeed.
        waitUntil("the play to be recorded", () -> backend.state.viewHistory.containsKey(me.sweetid)
                && backend.state.viewHistory.get(me.sweetid).containsKey(story.feedid));

        tap(player.findViewById(R.id.tv_send_danmaku));
        // The filter accepts the first DanmakuInputDialog among the player's fragments.
        DanmakuInputDialog input = fragment(player, DanmakuInputDialog.class, f -> true);
        ((TextView) input.getView().findViewById(R.id.editext_input)).setText("好听");
        tap(input.getView().findViewById(R.id.img_send));
        // Index 0 is read, so this expects the typed text to be the first danmaku stored for the
        // post.
        waitUntil("the danmaku on the server", () -> backend.state.danmaku.containsKey(story.feedid)
                && "好听".equals(backend.state.danmaku.get(story.feedid).get(0).content));
    }

    /**
     * An audio post whose file (when {@code data} is given) the stand-in serves, and which the
     * device's MediaPlayer can play (60 s).
     */
    public static State.Post audioPost(String title, String file, byte[] data) throws Exception {
        // The author's phone number is fixed, so every call seeds an author with that same number.
        State.User author = backend.state.addUser("+86", "13800002801", "secret1", "主播");
        // Type 202 is the value the audio tab's fragment is matched on in playFromHomeList.
        State.Post post = backend.state.addPost(author, 202, title, "", null, null);
        if (data != null) backend.state.addFile(file, data, "audio/mpeg");
        post.media = backend.host() + "/files/" + file;
        // Without this entry the MediaPlayer shadow has no media info for the URL.
        // MediaInfo(60_000, 0) gives a length of 60,000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(post.media), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        return post;
    }

    /** Taps the audio post in the home feed's audio list (on Wi-Fi) and waits for the player to play it. */
    public static AudioPlayActivity playFromHomeList(MainActivity main, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onWifi();
        // The system runs the player service: created here, bound and started when the app asks for it.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        // A bind to the service's component now returns this instance's binder, so the app's
        // bindService call reaches the same service the test starts below.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerService.class), service.onBind(null));

        HomePageTabFragment tabs = fragment(main, HomePageTabFragment.class, f -> true);
        tap(tabs.getView().findViewById(R.id.magic_indicator), "音频");
        // Several HomePageFragment instances exist, and the audio one is told apart by its
        // tab_type argument, 202.
        HomePageFragment audios = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 202);
        waitUntil("the audio post in the list", () -> shows(audios.getView(), title));
        tap(audios.getView(), title);
        AudioPlayActivity player = started(AudioPlayActivity.class);
        // Started services queue in order, so earlier intents for other services are skipped until
        // the player service's intent comes up. If none matches, getNextStartedService returns
        // null and the loop throws.
        Intent started = shadowOf(app).getNextStartedService();
        while (!AudioPlayerService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services by itself, so the intent is delivered by hand
        // with flags 0 and start id 1.
        service.onStartCommand(started, 0, 1);
        // Playing can only begin once the manager has prepared the URL registered by audioPost.
        waitUntil("the audio to play", () -> AudioPlayerManager.I.isPlaying());
        return player;
    }
}
