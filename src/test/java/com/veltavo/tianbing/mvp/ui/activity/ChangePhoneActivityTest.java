/*
 * Walks through a phone change that starts in settings. Account security lists the bound number,
 * and its dialog leads to the change screen, which sends a code to the current number. Submitting
 * that code opens the bind screen, where the new number gets its own code. Codes are read back
 * from the backend's records, and submit serves both screens because they share the input and
 * button ids.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountSecutiryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.BindAccountActivity;
import com.veltavo.tianbing.setting.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 43: the bound phone is replaced: a code to the old number frees it, a code to the new one binds it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest extends AppTestBase {

    @Test
    public void boundPhoneIsReplacedWithCodesToBothNumbers() throws Exception {
        State.User user = savedLogin("13800000014", "换号的");
        SettingActivity.start(openMain());
        tap(started(SettingActivity.class).findViewById(R.id.account_security));
        AccountSecutiryActivity security = started(AccountSecutiryActivity.class);
        RecyclerView list = security.findViewById(R.id.recycler_view);
        // The list loads from the backend, so the test waits for the number to appear before
        // tapping it.
        waitUntil("the bound phone", () -> withText(list, "13800000014") != null);
        tap(list, "13800000014");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更换");

        ChangePhoneActivity change = started(ChangePhoneActivity.class);
        // The change screen asks for the old number's code by itself when it opens; no tap is
        // needed.
        waitUntil("a code to the old phone", () -> backend.state.lastCode("+86", "13800000014") != null);
        submit(change, backend.state.lastCode("+86", "13800000014"));
        // A newly started activity is the sign that the old number's code was accepted.
        waitUntil("the old phone freed", () -> shadowOf(change).peekNextStartedActivity() != null);

        BindAccountActivity bind = started(BindAccountActivity.class);
        ((EditText) bind.findViewById(R.id.phone_area_code)).setText("+86");
        ((EditText) bind.findViewById(R.id.phone_number)).setText("13800000015");
        // Unlike the change screen, the bind screen sends its code only when its tips view is
        // tapped.
        tap(bind.findViewById(R.id.verify_code_tips));
        waitUntil("a code to the new phone", () -> backend.state.lastCode("+86", "13800000015") != null);
        submit(bind, backend.state.lastCode("+86", "13800000015"));
        // The user object is the backend's own record, so its phone field changes in place once
        // binding succeeds.
        waitUntil("the new phone bound", () -> "13800000015".equals(user.phone));
        // Looking up the new number must return that same user.
        assertEquals(user, backend.state.account("+86", "13800000015"));
    }

    /** Types the code and taps the screen's "next" button once it is enabled. */
    private static void submit(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.input_verify_code)).setText(code);
        View next = screen.findViewById(R.id.btn_next);
        // The button stays disabled until a code is entered, so it is polled before the tap.
        waitUntil("next enabled", next::isEnabled);
        tap(next);
    }
}
