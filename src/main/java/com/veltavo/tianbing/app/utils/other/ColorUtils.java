/*
 * Resolves a color resource id to its color value using the application-wide instance, so callers
 * need no Context.
 */
package com.veltavo.tianbing.app.utils.other;

import android.support.v4.content.ContextCompat;

import com.veltavo.tianbing.app.TianbingApplicaiton;

public class ColorUtils {

    public static int getColor(int color){
        return ContextCompat.getColor(TianbingApplicaiton.getInstance(), color);
    }
}
