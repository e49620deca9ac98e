/*
 * Tests how the home key treats the floating player. It plays an audio post from the home list,
 * then leaves the player so the floating service takes over, with overlay permission granted. It
 * sends the home-key broadcast twice. While audio plays, no service stop is requested and the
 * float window stays. After a pause broadcast, the home key stops MyFloatMonkService. Destroying
 * the service controller must then remove the window.
 */
package com.veltavo.tianbing.media.floatview.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivityTest;
import com.veltavo.tianbing.media.service.MyFloatMonkService;
import com.veltavo.tianbing.media.service.MyFloatMonkServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

/** The home key leaves the floating player on the desktop while audio plays, and closes it once the audio is paused. */
@RunWith(RobolectricTestRunner.class)
public class HomeWatcherReceiverTest extends AppTestBase {

    @Test
    public void theHomeKeyClosesTheFloatingPlayerOnlyWhenNothingPlays() throws Exception {
        // Adds an audio post whose file is 2048 zero bytes, enough for the player to load.
        AudioPlayActivityTest.audioPost("晚安故事", "story.mp3", new byte[2048]);
        savedLogin("13800002807", "听众");
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<MyFloatMonkService> floating = MyFloatMonkServiceTest.leave(
                AudioPlayActivityTest.playFromHomeList(openMain(), "晚安故事"), null);
        Application app = RuntimeEnvironment.getApplication();
        // The same intent, ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", is sent both times;
        // only the playing state differs between them.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");

        app.sendBroadcast(home);
        idle();
        // No stopped service is recorded, so the home key left the floating service running while
        // audio played.
        assertNull(shadowOf(app).getNextStoppedService());
        assertNotNull(MyFloatMonkServiceTest.floatWindow());

        // The pause broadcast must go out before the second home key, because playback state is
        // what makes the home key close the player.
        app.sendBroadcast(new Intent("com.veltavo.notification.pause"));
        app.sendBroadcast(home);
        idle();
        assertEquals(MyFloatMonkService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service through its controller runs its teardown, after which no float
        // window may remain.
        floating.destroy();
        assertNull(MyFloatMonkServiceTest.floatWindow());
    }
}
