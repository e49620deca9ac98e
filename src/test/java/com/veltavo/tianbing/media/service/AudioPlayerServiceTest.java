/*
 * Plays a post's audio from the home list, closes it through the notification's close broadcast,
 * then drives the activity and service teardown by hand. It checks that the play history kept for
 * the post holds its cover URL and its length in seconds.
 */
package com.veltavo.tianbing.media.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.media.mvp.model.entity.PlayHistoryEntity;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivityTest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.State;

/** Job 28's play history: audio closed part-way keeps its place with the audio's cover and length. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest extends AppTestBase {

    @Test
    public void closingPartWayKeepsThePlaceWithTheCoverAndLength() throws Exception {
        State.Post story = AudioPlayActivityTest.audioPost("晚安故事", "story.mp3", new byte[2048]);
        story.images.add(backend.host() + "/files/cover.jpg");
        // 60_000 ms is the 60 seconds that the last assertion reads back as "60".
        story.mediaMs = 60_000;
        savedLogin("13800002803", "听众");
        AudioPlayActivity player = AudioPlayActivityTest.playFromHomeList(openMain(), "晚安故事");
        // The activity's private playerService field is read by reflection, so the same service
        // instance can be checked and destroyed below.
        PlayerService service = ReflectionHelpers.getField(player, "playerService");

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.veltavo.notification.close"));
        idle();
        // The system destroys the closed screen, which stops the service, and then the service.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(player);
        system.callActivityOnStop(player);
        system.callActivityOnDestroy(player);
        // In Robolectric a self-stop only sets a flag on the shadow, so onDestroy is called by
        // hand next.
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.onDestroy();
        PlayHistoryEntity history = PlayHistoryManager.getInstance().find(story.feedid);
        assertEquals(backend.host() + "/files/cover.jpg", history.getArtistUrl());
        assertEquals("60", history.getTimelength());
    }
}
