// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): helpers.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.getNetWorkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    /** "mm:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTime(int timeMs) {
        // From 24 hours on, this stub gives h:mm:ss, while GSYVideoPlayer returns 00:00.
        int total = Math.max(0, timeMs) / 1000;
        int h = total / 3600;
        int m = total / 60 % 60;
        int s = total % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
