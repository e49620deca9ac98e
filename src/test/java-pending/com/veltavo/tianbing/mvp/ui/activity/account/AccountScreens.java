package com.veltavo.tianbing.mvp.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps of the sign-in screens that several account tests go through, done as the user does them. */
abstract class AccountScreens extends AppTestBase {

    /** From the launcher to the login screen (no account saved on the device). */
    static LoginActivity openLogin() throws Exception {
        agreeToTerms();
        launch();
        return started(LoginActivity.class);
    }

    /** Agrees, picks the area code in the country list and types the number, then taps "next". */
    static void enterPhone(LoginActivity login, String countryRow, String phone) throws Exception {
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.phone_area_code).performClick();
        CountryCodeActivity countries = started(CountryCodeActivity.class);
        waitUntil("the country list", () -> find(countries.getWindow().getDecorView(), countryRow) != null);
        clickRow(find(countries.getWindow().getDecorView(), countryRow));
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        shadowOf(login).receiveResult(countries.getIntent(), shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        waitUntil("next enabled", () -> login.findViewById(R.id.btn_next).isEnabled());
        login.findViewById(R.id.btn_next).performClick();
    }

    /** Signs in from the start with phone and password; returns the password screen, finishing. */
    static PasswordActivity signIn(String phone, String password) throws Exception {
        LoginActivity login = openLogin();
        enterPhone(login, "中国大陆 +86", phone);
        PasswordActivity screen = started(PasswordActivity.class);
        typeAndGo(screen, R.id.input_password, password);
        waitUntil("signed in", screen::isFinishing);
        nextStarted();
        return screen;
    }

    /** Types into an edit field and sends the keyboard's "go" action, as the screens submit. */
    static void typeAndGo(Activity screen, int field, String text) {
        EditText edit = screen.findViewById(field);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** The next activity the app starts, not launched: its class name. */
    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        return next.getComponent().getClassName();
    }

    static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The shown text view under {@code root} whose text is {@code text}, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row holding {@code view} (the nearest view with a click listener). */
    static void clickRow(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }
}
