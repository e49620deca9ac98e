/*
 * Keeps the display metrics in static fields so sizes can be read and dp/px converted without a
 * Context. init must run before any other call, or the values come from an empty DisplayMetrics.
 */
package com.veltavo.tianbing.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size and density, read once from the display at start.
 */
public class ScreenUtils {

    /**
     * Until init runs this object has all fields at zero, so every value read from it is zero.
     */
    private static DisplayMetrics sMetrics = new DisplayMetrics();
    private static int sRealWidth;

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
        DisplayMetrics real = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            // getRealMetrics gives the full display size, including the system bars, unlike the
            // resource metrics above.
            manager.getDefaultDisplay().getRealMetrics(real);
        }
        // When the real width could not be read, the app-area width is used instead.
        sRealWidth = real.widthPixels > 0 ? real.widthPixels : sMetrics.widthPixels;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * sMetrics.density + 0.5f);
    }

    public static int px2dip(int px) {
        // Rounds the same way in reverse. Example: 28 px at density 2.75 is about 10.18, plus 0.5
        // gives 10.
        return (int) (px / sMetrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return sMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        return sMetrics.heightPixels;
    }

    public static int getScreenRealWidth() {
        return sRealWidth;
    }
}
