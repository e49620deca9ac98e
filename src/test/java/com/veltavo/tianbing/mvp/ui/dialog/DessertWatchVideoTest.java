/*
 * Opens the dessert sheet of a long text, taps watch-video and waits for the loading dialog to
 * close, as it must when no video ad arrives.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.veltavo.tianbing.MoneySteps;
import com.veltavo.tianbing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 38: watching a video for a dessert when no ad comes leaves the dessert sheet usable. */
@RunWith(RobolectricTestRunner.class)
public class DessertWatchVideoTest extends MoneySteps {

    @Test
    public void theLoadingGoesWhenNoVideoAdComes() throws Exception {
        State.User author = backend.state.addUser("86", "13900003801", "secret1", "作者");
        backend.state.addPost(author, 101, "看视频的长文", "正文", null, null);
        savedLogin("13800003801", "甜点人");
        View sheet = openDessertSheet(openLongText(openMain(), "看视频的长文"));
        waitUntil("the watch-video button", () -> withText(sheet, "看视频") != null);
        tap(sheet.findViewById(R.id.tv_watch_video));
        // The latest dialog right after the tap is taken as the loading, so the wait follows that
        // dialog only.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the loading to go", () -> !loading.isShowing());
    }
}
