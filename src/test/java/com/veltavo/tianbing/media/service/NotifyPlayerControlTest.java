package com.veltavo.tianbing.media.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28's notification controls: while audio plays its notification pauses, resumes and closes the player. */
@RunWith(RobolectricTestRunner.class)
public class NotifyPlayerControlTest extends AppTestBase {

    @Test
    public void theNotificationPausesResumesAndCloses() throws Exception {
        AudioPlayActivityTest.audioPost("晚安故事", "story.mp3", new byte[2048]);
        savedLogin("13800002804", "听众");
        AudioPlayActivity player = AudioPlayActivityTest.playFromHomeList(openMain(), "晚安故事");
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());

        app.sendBroadcast(new Intent("com.veltavo.notification.pause"));
        idle();
        assertFalse(AudioPlayerManager.I.isPlaying());
        app.sendBroadcast(new Intent("com.veltavo.notification.pause"));
        idle();
        assertTrue(AudioPlayerManager.I.isPlaying());

        app.sendBroadcast(new Intent("com.veltavo.notification.close"));
        idle();
        assertFalse(AudioPlayerManager.I.isPlaying());
        assertTrue(player.isFinishing());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
