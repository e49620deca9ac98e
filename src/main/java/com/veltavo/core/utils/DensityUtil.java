/*
 * Turns dp into whole pixels by multiplying by a display density and adding 0.5 before truncating;
 * 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.veltavo.core.utils;

import android.content.Context;
import android.content.res.Resources;

/** dp to px conversions. */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** Converts dp to whole pixels with the context's display density. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Converts dp to whole pixels with the device's display density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
