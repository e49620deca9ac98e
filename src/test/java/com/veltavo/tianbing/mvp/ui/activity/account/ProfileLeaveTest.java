/*
 * Edits the nickname to a single character, leaves with back and picks save in the prompt, and the
 * save is refused as too short. The test checks that the screen stays open, the edit remains in
 * the field and the backend name is unchanged.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.veltavo.tianbing.PeopleAppTest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/**
 * Job 23: leaving the profile with unsaved edits and choosing to save them. The app keeps its
 * saved accounts for the whole test class, so this sign-in has a class of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLeaveTest extends PeopleAppTest {
    @Test
    public void savingATooShortNameOnLeavingKeepsTheScreenAndTheEdits() throws Exception {
        State.User me = savedLogin("13800000231", "甜饼二号");
        MainActivity main = openMain();
        tab(main, "我的");
        waitForText(main, "甜饼二号");
        tap(main.findViewById(R.id.nickname));
        ProfileActivity profile = started(ProfileActivity.class);

        EditText name = profile.findViewById(R.id.input_nickname);
        // A name of one character is below the accepted length, so the save must fail.
        name.setText("莓");
        // Back with unsaved edits raises the save prompt instead of closing the screen.
        profile.onBackPressed();
        idle();
        tap(withText(dialogShowing("是否保存资料修改").getWindow().getDecorView(), "保存"));
        idle();
        // The refusal comes as a toast, not a dialog, so the screen behind it must stay as it was.
        assertTrue(lastToast().contains("昵称太短"));
        assertFalse("the screen closed and dropped the edits", profile.isFinishing());
        assertEquals("莓", name.getText().toString());
        // The server-side user object still holds the original name, so no change reached the
        // backend.
        assertEquals("甜饼二号", me.name);
    }
}
