/*
 * Signs in, opens the own page and then the profile, and edits every field. The nickname is typed,
 * and an avatar is picked from a written image file and uploaded. Sex comes from a radio dialog,
 * and birthday and city come from picker dialogs. Saving finishes the screen and writes to the
 * backend user, whose fields are then asserted. After waiting out the own page's refresh window,
 * the test returns to main and expects the new name and city there.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.picker.CityPickerView;
import com.veltavo.tianbing.widget.picker.TimePickerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 23: my page (tab 3), editing the profile (avatar, name, sex, birthday, city), saved on the stand-in and shown on return. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends PeopleAppTest {
    @Test
    public void editedProfileIsSavedAndShown() throws Exception {
        State.User me = savedLogin("13800000001", "甜饼一号");
        MainActivity main = openMain();
        tab(main, "我的");
        waitForText(main, "甜饼一号");
        // opened starts the clock for the wait before returning to main.
        long opened = System.currentTimeMillis();
        tap(main.findViewById(R.id.nickname));
        ProfileActivity profile = started(ProfileActivity.class);

        ((EditText) profile.findViewById(R.id.input_nickname)).setText("草莓味");
        // Storage access is granted before the avatar tap so the tap opens the picker rather than
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows photos
        tap(profile.findViewById(R.id.avatar));
        // A real 64 by 64 PNG is written to the cache so the upload has a readable image file.
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker intent is taken off the queue and answered with the file's Uri, as a gallery
        // would answer it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("the avatar uploaded", () -> lastToast().contains("头像上传成功"));
        tap(profile.findViewById(R.id.input_gender));
        // Each dialog is read as the latest one shown, right after the tap that opens it.
        Dialog sex = ShadowDialog.getLatestDialog();
        tap(sex.findViewById(R.id.man_rb));
        tap(sex.findViewById(R.id.btn_confirm));
        tap(profile.findViewById(R.id.input_birthday));
        Dialog birthday = ShadowDialog.getLatestDialog();
        TimePickerView date = birthday.findViewById(R.id.date_picker);
        date.setData(946857600000L); // 2000-01-03
        tap(withText(date, "确定"));
        tap(profile.findViewById(R.id.input_city));
        CityPickerView city = ShadowDialog.getLatestDialog().findViewById(R.id.city_picker);
        city.setData("广东", "广州");
        tap(withText(city, "确定"));
        // The city field shows province and city joined by a dot.
        assertEquals("广东·广州", ((android.widget.TextView) profile.findViewById(R.id.input_city)).getText().toString());

        tap(profile.findViewById(R.id.right_btn));
        waitUntil("the saved profile", () -> "草莓味".equals(me.name) && profile.isFinishing());
        assertEquals("M", me.sex);
        // The backend holds the birthday as epoch seconds at the start of that day in the system
        // zone, so the expected value is built the same way.
        assertEquals(java.time.LocalDate.of(2000, 1, 3).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond(), me.birthday);
        // An avatar URL on the local host shows the upload went through the backend.
        assertTrue(me.avatar.startsWith("http://127.0.0.1"));
        assertEquals("440000-440100", me.province);
        // a person edits for more than the 3 s (wall time) after which the own page re-reads the user on return
        Thread.sleep(Math.max(0, 3100 - (System.currentTimeMillis() - opened)));
        backTo(main);
        waitForText(main, "草莓味");
        waitForText(main, "广东·广州");
    }
}
