/*
 * Shared sign-in steps for the account tests, each built on the one before. openLogin launches
 * with consent given and returns the login screen. enterPhone fills the area code and number and
 * taps next. signIn chains both with the password screen until it finishes. The type helpers
 * submit a field either through the next button, once it becomes enabled, or through the
 * keyboard's go action.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;


/** Steps of the sign-in screens that several account tests go through, done as the user does them. */
abstract class AccountScreens extends AppTestBase {

    /** From the launcher to the login screen (no account saved on the device). */
    static LoginActivity openLogin() throws Exception {
        // Consent is given first so the launch shows no dialog; with no account saved, it routes
        // to login.
        agreeToTerms();
        launch();
        return started(LoginActivity.class);
    }

    /** Agrees, picks the area code in the country list and types the number, then taps "next" and waits for the screen the check opens. */
    static void enterPhone(LoginActivity login, String countryRow, String phone) throws Exception {
        tap(login.findViewById(R.id.cb_agreement));
        tap(login.findViewById(R.id.phone_area_code));
        CountryCodeActivity countries = started(CountryCodeActivity.class);
        waitUntil("the country list", () -> withText(countries.getWindow().getDecorView(), countryRow) != null);
        tap(withText(countries.getWindow().getDecorView(), countryRow));
        // The country row must set RESULT_OK; without it the area code would not change.
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        // Robolectric does not pass a finished activity's result back by itself, so the list's
        // result is handed to the login screen by hand, as the system would.
        shadowOf(login).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        // Next becomes enabled only after the number is in, so it is polled rather than tapped at
        // once.
        waitUntil("next enabled", () -> login.findViewById(R.id.btn_next).isEnabled());
        tap(login.findViewById(R.id.btn_next));
        // Which screen opens depends on the backend's answer about the number: the password screen
        // for a known number, the register screen for a new one.
        waitUntil("the phone checked", () -> shadowOf(login).peekNextStartedActivity() != null);
    }

    /** Signs in from the start with phone and password; returns the password screen, finishing. */
    static PasswordActivity signIn(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        enterPhone(login, "中国大陆 +86", phone);
        PasswordActivity screen = started(PasswordActivity.class);
        typeAndTapNext(screen, R.id.input_password, password);
        waitUntil("signed in", screen::isFinishing);
        // The screen opened after sign-in is read off here, so it is not left for the caller's
        // next lookup.
        nextStarted();
        return screen;
    }

    /** Types into an edit field, then taps the screen's "next" button once it is enabled. */
    static void typeAndTapNext(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        View next = screen.findViewById(R.id.btn_next);
        // The field change enables the button asynchronously, so tapping at once could hit a
        // disabled button.
        waitUntil("next enabled", next::isEnabled);
        tap(next);
    }

    /** Types into an edit field and sends the keyboard's "go" action, as the screens submit. */
    static void typeAndGo(Activity screen, int field, String text) {
        EditText edit = screen.findViewById(field);
        edit.setText(text);
        // The action is sent directly, so unlike typeAndTapNext nothing waits for a button to
        // become enabled first.
        edit.onEditorAction(EditorInfo.IME_ACTION_GO);
    }
}
