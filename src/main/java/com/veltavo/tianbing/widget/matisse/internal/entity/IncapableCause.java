/*
 * Carries a refusal message from a Filter to the screen that shows it.
 */
package com.veltavo.tianbing.widget.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

/**
 * Why an item cannot be picked; shown to the user as a toast.
 */
public class IncapableCause {

    private final String mMessage;

    public IncapableCause(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Does nothing when cause or its message is null, so callers can pass a filter's result
     * straight in without checking it.
     */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause != null && cause.mMessage != null) {
            Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
