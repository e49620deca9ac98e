/*
 * Two view-scale animations that share one factor and one duration: up to 1.1 times and back to 1,
 * each over 200 ms.
 */
package com.veltavo.tianbing.widget.matisse.internal.utils;

import android.view.View;

/**
 * Small view animations of the picker screens.
 */
public final class UIUtils {

    private static final float SCALE = 1.1f;
    private static final long DURATION = 200;

    private UIUtils() {
    }

    /** Grows the view a little, e.g. while it is dragged. */
    public static void scaleUp(View view) {
        // A new animate() on the same view cancels a running scale animation, so a quick
        // up-then-down call ends at normal size.
        view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION).start();
    }

    /** Back to its normal size. */
    public static void scaleDown(View view) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }
}
