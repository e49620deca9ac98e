/*
 * Turns system network broadcasts into NetworkEvent objects posted on the app's EventBusManager. A
 * Wi-Fi state broadcast is only logged. A connectivity broadcast that carries NetworkInfo produces
 * one event holding a connected flag and a type: 0 for Wi-Fi, 1 for mobile data. For any other
 * network type the event gets the flag but no type.
 */
package com.veltavo.tianbing.media.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.veltavo.tianbing.media.events.NetworkEvent;
import com.jess.arms.integration.EventBusManager;

public class NetWorkChangReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // wifi状态发生变化
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Falls back to 0 when the broadcast lacks the state extra.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG","wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A connectivity broadcast without NetworkInfo posts no event at all.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkEvent event = new NetworkEvent();
                State state = networkInfo.getState();
                boolean isConnected = state == State.CONNECTED;
                // event type: 0 = wifi, 1 = mobile data
                if (isConnected && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        Log.i("TAG", getConnectionType(networkInfo.getType()) + "连上");
                        event.setType(0);
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", getConnectionType(networkInfo.getType()) + "连上");
                        event.setType(1);
                    }
                    event.setState(true);
                } else {
                    Log.i("TAG", getConnectionType(networkInfo.getType()) + "断开");
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        event.setType(0);
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        event.setType(1);
                    }
                    event.setState(false);
                }
                EventBusManager.getInstance().post(event);
            }
        }
    }

    /**
     * Builds the label used in the log lines; any type other than mobile or Wi-Fi yields an empty
     * string.
     */
    private String getConnectionType(int type) {
        String connType = "";

        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";

        }
        return connType;
    }

}
