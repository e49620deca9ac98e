/*
 * Tests FloatPermissionManager.applyFloatWindow on a plain Activity, with ShadowSettings setting
 * the overlay permission. Without the permission, the call returns false and shows an AlertDialog
 * whose negative button reports cancel to the callback set through setPermissionCallback. With the
 * permission, it returns true and shows no dialog.
 */
package com.veltavo.tianbing.media.floatview.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.veltavo.tianbing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

/** Leaving the player keeps the audio in the floating window only with the overlay permission; without it the user is asked. */
@RunWith(RobolectricTestRunner.class)
public class FloatPermissionManagerTest extends AppTestBase {

    @Test
    public void withoutOverlayPermissionTheUserIsAskedAndCancelIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        // A one-element array lets the anonymous callback record the cancel, since a local
        // captured by it must be effectively final.
        final boolean[] cancelled = {false};

        // setPermissionCallback returns the manager itself, so the callback is set before
        // applyFloatWindow runs.
        boolean granted = FloatPermissionManager.getInstance().setPermissionCallback(new PermissionCallback() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }).applyFloatWindow(activity);

        assertFalse(granted);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Taps the dialog's negative button; idle then lets the click handling and dismissal run.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withOverlayPermissionNothingIsAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(true);

        assertTrue(FloatPermissionManager.getInstance().applyFloatWindow(activity));
        // No AlertDialog was created at all when the permission is already granted.
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }
}
