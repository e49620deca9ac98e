/*
 * Checks the teenager-mode prompt on the main screen. On the first open the prompt fragment
 * appears, and tapping its cancel_btn starts the password screen. A second MainActivity built
 * right after must not show the prompt, which is what limits it to once a day.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.TeenagerModePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 44: the main screen offers teenager mode once a day; taking the offer opens the password screen. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeDialogFragmentTest extends AppTestBase {

    @Test
    public void mainScreenOffersTeenagerModeOnceADay() throws Exception {
        savedLogin("13800000013", "每天一次");
        MainActivity main = openMain();
        // The prompt is shown asynchronously after the main screen opens, so the test waits for
        // the fragment.
        waitUntil("the daily prompt", () -> fragment(main, TeenagerModeDialogFragment.class, f -> true) != null);
        tap(fragment(main, TeenagerModeDialogFragment.class, f -> true).getView().findViewById(R.id.cancel_btn));
        // idle runs pending main-looper work so the started activity is recorded before it is
        // checked.
        idle();
        assertEquals(TeenagerModePasswordActivity.class.getName(), nextStarted());

        // A fresh main activity is built in the same test, so the same day, to check that the
        // prompt is not offered twice.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(fragment(again, TeenagerModeDialogFragment.class, f -> true));
    }
}
