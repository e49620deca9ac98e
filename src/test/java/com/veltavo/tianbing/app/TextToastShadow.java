/*
 * Overrides Toast.makeText under Robolectric. It builds the toast through ShadowToast, then
 * attaches a TextView holding the same text as the toast's view, so code that reads the view right
 * after makeText finds one.
 */
package com.veltavo.tianbing.app;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * A text toast has its text view, as on a device with the app's target SDK (Robolectric's own
 * makes none, and ToastCompat, which the app's ToastUtils uses, reads it at once).
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView message = new TextView(context);
        message.setText(text);
        toast.setView(message);
        return toast;
    }
}
