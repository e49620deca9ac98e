/*
 * Checks the floating mini-player service. After the player is left while audio plays, the
 * service's FloatLayout is held by the window manager and shows the cover image. Tapping the
 * window reopens the player and removes the window; closing it stops both services. leave plays
 * the system's part: it runs the finishing player's lifecycle, picks the float service's start
 * intent out of the queue and starts that service through one ServiceController that is reused
 * across leaves. floatWindow reads the current window back from the window manager shadow.
 */
package com.veltavo.tianbing.media.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.floatview.view.FloatLayout;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivityTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.State;

/**
 * Job 28's floating mini-player: leaving the player while audio plays (overlay allowed) keeps the
 * audio's cover floating over the app; tapping it returns to the player, closing it stops the audio.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFloatMonkServiceTest extends AppTestBase {

    @Test
    public void leavingThePlayerKeepsTheAudioFloating() throws Exception {
        State.Post story = AudioPlayActivityTest.audioPost("晚安故事", "story.mp3", new byte[2048]);
        // A cover URL is added so that the floating window has an image to request; its path is
        // checked below.
        story.images.add(backend.host() + "/files/cover.jpg");
        savedLogin("13800002806", "听众");
        AudioPlayActivity player = AudioPlayActivityTest.playFromHomeList(openMain(), "晚安故事");
        // Overlay permission is granted before leaving, which is when the float service is
        // started.
        ShadowSettings.setCanDrawOverlays(true);

        ServiceController<MyFloatMonkService> floating = leave(player, null);
        FloatLayout window = floatWindow();
        // The image view's controller string includes the requested URI, so the cover can be seen
        // without loading it.
        assertTrue(window.getIvMusicBg().getController().toString().contains("/files/cover.jpg"));

        tap(window);
        player = started(AudioPlayActivity.class);
        assertEquals(null, floatWindow());
        assertTrue(AudioPlayerManager.I.isPlaying());

        // The same controller is passed back, so the second leave sends a new start command to the
        // existing service instead of building another.
        leave(player, floating);
        tap(floatWindow().findViewById(R.id.iv_close_icon));
        assertEquals(null, floatWindow());
        // Stopped services come out in order: the player service first, then the float service.
        assertEquals(AudioPlayerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals(MyFloatMonkService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    /** Goes back from the player, which the system then destroys and which starts the floating service. */
    public static ServiceController<MyFloatMonkService> leave(Activity player, ServiceController<MyFloatMonkService> floating) {
        // A back press only marks the activity as finishing. The pause, stop and destroy calls
        // below are left to the test, and the float service is started during that teardown.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(player);
        system.callActivityOnStop(player);
        system.callActivityOnDestroy(player);
        idle();
        // Earlier start intents, such as the player service's, are skipped until the float
        // service's intent comes up.
        Intent started = shadowOf(app()).getNextStartedService();
        while (!MyFloatMonkService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app()).getNextStartedService();
        }
        // A controller is built only on the first leave; later leaves reuse it and just deliver
        // another start command.
        if (floating == null) floating = Robolectric.buildService(MyFloatMonkService.class, started).create();
        floating.startCommand(0, 1);
        idle();
        return floating;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The floating window shown over the app, or null. */
    public static FloatLayout floatWindow() {
        // The shadow keeps every view added through the WindowManager, and the first FloatLayout
        // among them is returned.
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(WindowManager.class));
        for (View v : wm.getViews()) {
            if (v instanceof FloatLayout) return (FloatLayout) v;
        }
        return null;
    }
}
