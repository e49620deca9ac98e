/*
 * Static helpers that show or hide the input method for a view and tell whether a window is
 * fullscreen. They also store the keyboard height in private shared preferences:
 * setDefKeyboardHeight writes it, and getDefKeyboardHeight reads it with a 260dp fallback.
 */
package com.veltavo.tianbing.widget.xhsEmotico.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers of the emoticon keyboard; also remembers the last keyboard height, which
 * sizes the panels that take the keyboard's place.
 */
public class EmoticonsKeyboardUtils {

    private static final String PREFS = "EmoticonsKeyboard";
    private static final String KEY_HEIGHT = "keyboard_height";
    private static final int DEF_KEYBOARD_HEIGHT_DP = 260;

    public static boolean isFullScreen(Activity activity) {
        // A null activity counts as not fullscreen.
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void openSoftKeyboard(EditText et) {
        if (et == null) {
            return;
        }
        // Makes the box focusable so the focus request and showSoftInput can succeed even if focus
        // was turned off.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        if (!et.isFocused()) {
            et.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et, 0);
        }
    }

    /**
     * Shows the keyboard for the box once it has focus, posted so it runs after the current
     * layout pass.
     */
    public static void showSoftInput(EditText et) {
        if (et != null) {
            et.post(() -> openSoftKeyboard(et));
        }
    }

    public static void closeSoftKeyboard(View view) {
        // A view that is not attached to a window has no token, so there is nothing to hide from.
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The last keyboard height seen, or 260dp before the keyboard was first seen.
     */
    public static int getDefKeyboardHeight(Context context) {
        // 260dp on a screen with density 3 gives 780px.
        int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_KEYBOARD_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, def);
    }

    public static void setDefKeyboardHeight(Context context, int height) {
        // Zero or negative heights are ignored, so a bad measurement cannot overwrite the stored
        // height; apply() writes in the background.
        if (height > 0) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
        }
    }
}
