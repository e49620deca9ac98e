/*
 * Keeps one process-wide record of whether a network is connected and of its type, refreshed by
 * the broadcast receiver that setContext registers. Each broadcast is compared with the stored
 * record: regaining a connection fires onNetworkConnected, and a change of type while still
 * connected fires onNetworkApnChanged. Listeners sit in a copy-on-write list, so adding or
 * removing one during a dispatch does not disturb the loop. checkWebStatue asks the system
 * directly and needs no setContext call.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the device's connectivity once {@link #setContext} was called and tells listeners when
 * the network comes back and when it switches between mobile and other networks.
 */
public class NetworkState {

    /** Listener of connectivity changes; {@code isMobile} says whether the new network is mobile data. */
    public interface NetworkStateListener {
        void onNetworkConnected(boolean isMobile);

        void onNetworkApnChanged(boolean isMobile);
    }

    private static final NetworkState INSTANCE = new NetworkState();

    private final List<NetworkStateListener> mListeners = new CopyOnWriteArrayList<>();
    private Context mContext;
    private boolean mConnected;
    /**
     * -1 stands for no connection; a reconnect is detected through mConnected, not through this
     * value.
     */
    private int mType = -1;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(context);
        }
    };

    private NetworkState() {
    }

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    /** Starts following connectivity changes through the application context (once). */
    public synchronized void setContext(Context context) {
        // Only the first non-null context takes effect; later calls keep the first receiver and
        // never register a second one.
        if (mContext != null || context == null) {
            return;
        }
        mContext = context.getApplicationContext();
        // The starting state is read before registering, so the first broadcast is compared with
        // the real connection rather than the default disconnected state, and does not report a
        // reconnect that never happened.
        NetworkInfo info = activeNetwork(mContext);
        mConnected = info != null && info.isConnected();
        mType = mConnected ? info.getType() : -1;
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addListener(NetworkStateListener listener) {
        // Null and already registered listeners are ignored, so each listener hears each event
        // once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(NetworkStateListener listener) {
        mListeners.remove(listener);
    }

    /** True when the device has a connected network. */
    public static boolean checkWebStatue(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private void update(Context context) {
        NetworkInfo info = activeNetwork(context);
        boolean connected = info != null && info.isConnected();
        int type = connected ? info.getType() : -1;
        boolean wasConnected = mConnected;
        int oldType = mType;
        mConnected = connected;
        mType = type;
        // A lost connection is stored so that the next connection counts as a reconnect, but no
        // listener is told about the loss itself.
        if (!connected) {
            return;
        }
        boolean isMobile = type == ConnectivityManager.TYPE_MOBILE;
        for (NetworkStateListener listener : mListeners) {
            if (!wasConnected) {
                listener.onNetworkConnected(isMobile);
            } else if (oldType != type) {
                listener.onNetworkApnChanged(isMobile);
            }
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
