/*
 * Reads the active network from ConnectivityManager and answers yes or no questions about it. When
 * there is no manager or no active network, every check returns false.
 */
package com.veltavo.tianbing.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetUtil {

    private static NetworkInfo activeInfo(Context context) {
        // Going through the application context means the lookup does not depend on the kind of
        // context passed in.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 有可用网络（已连接或正在连接）
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // isAvailable only says a network could be used; it can be true while the network is still
        // connecting, unlike isConnected below.
        return info != null && info.isAvailable();
    }

    /**
     * 网络已连接
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是移动网络
     */
    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        // Only TYPE_MOBILE counts here; a connection of any other type gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 当前连接是 Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
