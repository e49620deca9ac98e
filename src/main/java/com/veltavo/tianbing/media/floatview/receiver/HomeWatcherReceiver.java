/*
 * Acts only on ACTION_CLOSE_SYSTEM_DIALOGS broadcasts; the service class given at construction is
 * passed to FloatActionController.stopMonkServer, which also clears the window callback.
 */
package com.veltavo.tianbing.media.floatview.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.media.service.AudioPlayerManager;

/**
 * 监听 HOME 键（ACTION_CLOSE_SYSTEM_DIALOGS 的 reason 为 homekey）：回到桌面时若没有音频在播放，
 * 悬浮窗服务随之停止；正在播放时悬浮窗留在桌面上。
 *
 * @param <T> 悬浮窗服务类型
 */
public class HomeWatcherReceiver<T> extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Class<? extends T> serviceClass;

    public HomeWatcherReceiver(Class<? extends T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts delivered to this receiver are ignored.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) return;
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        // Calling equals on the constant makes a missing reason extra a non-match instead of a
        // NullPointerException.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && !AudioPlayerManager.I.isPlaying()) {
            FloatActionController.getInstance().stopMonkServer(context, serviceClass);
        }
    }
}
