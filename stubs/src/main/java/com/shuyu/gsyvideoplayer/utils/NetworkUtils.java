// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): the device's connection, from ConnectivityManager.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** ConnectivityManager's type of the active connection, -1 when there is none. */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = active(context);
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
