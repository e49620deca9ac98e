/*
 * Both cases set a release in the backend, open the main screen and wait for the update alert the
 * app raises on its own. They differ only in the lowest version still served. When the app's
 * version is below that version, the offer is forced and the negative button is absent or hidden.
 * When it is above, the negative button is visible. The backend records each update check, and the
 * forced case reads that record.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 45: the main screen asks for an update by itself 5 s after it has the user; a forced one cannot be put off. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest extends AppTestBase {

    @Test
    public void mainScreenOffersAForcedUpdateFiveSecondsAfterStart() throws Exception {
        savedLogin("13800004502", "自动更新者");
        // setRelease takes the new version, the lowest version still served, the apk path and the
        // notes. 9.0.0 is above the app's 1.0, so this update is forced.
        backend.state.setRelease("9.9.9", "9.0.0", "files/tianbing-9.9.9.apk", "必须更新");
        openMain();
        // The check comes after a delay, so the test polls for the dialog.
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到9.9.9版本？", shadowOf(offer).getTitle().toString());
        View later = offer.getButton(AlertDialog.BUTTON_NEGATIVE);
        // A forced offer may either leave out the negative button or hide it, and both pass.
        assertTrue("forced: no way to put it off", later == null || later.getVisibility() != View.VISIBLE);
        // Exactly one check, of kind auto, is expected. The other case clears this list, so the
        // count holds whichever case runs first.
        assertEquals("[auto]", backend.state.updateChecks.toString());
    }

    @Test
    public void anUpdateAboveTheLowestVersionCanBePutOff() throws Exception {
        savedLogin("13800004503", "可缓更新者");
        // the app is 1.0, the lowest version still served is 0.9: the update is offered, not forced
        backend.state.setRelease("9.9.9", "0.9", "files/tianbing-9.9.9.apk", "可以以后再更新");
        openMain();
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到9.9.9版本？", shadowOf(offer).getTitle().toString());
        View later = offer.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Here the negative button must both exist and be visible.
        assertTrue("not forced: it can be put off", later != null && later.getVisibility() == View.VISIBLE);
        backend.state.updateChecks.clear(); // the stand-in outlives this case; the other one counts its own checks
    }
}
