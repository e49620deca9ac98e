/*
 * Debounces clicks: true within 500 ms of the last accepted click; only accepted clicks update the
 * time.
 */
package com.veltavo.tianbing.media.utils;

public class UIUtils {
    private static long lastClickTime;

    public static Boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
