// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): watches connectivity changes and reports the connection type ("WIFI", "MOBILE", "NONE", "UNKNOWN").
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NetInfoModule {
    private final Context context;
    private final NetChangeListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String type = getCurrentConnectionType();
            if (!type.equals(last)) {
                last = type;
                listener.changed(type);
            }
        }
    };
    private boolean registered;
    private String last;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.last = getCurrentConnectionType();
    }

    public String getCurrentConnectionType() {
        NetworkInfo info = NetworkUtils.active(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return "UNKNOWN";
        }
    }

    /** Starts listening (the view does this when it is shown). */
    public void onHostResume() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            registered = true;
        }
    }

    public void onHostPause() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public interface NetChangeListener {
        void changed(String state);
    }
}
