/*
 * Reacts to the app moving to the foreground or background. On start it clears every shown
 * notification. If the saved first_agreement flag is set, it also clears the JPush and MiPush
 * notifications and logs a foreground event. On stop it always logs a background event.
 */
package com.veltavo.tianbing.app.service;

import android.app.NotificationManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

public class ApplicationObserver implements LifecycleObserver {

    /**
     * True until the first ON_START has run, so the first start is not logged as a return to the
     * foreground.
     */
    public static boolean start = true;

    public ApplicationObserver() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        // 应用进入前台
        try{
            ((NotificationManager) TianbingApplicaiton.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            // A missing flag reads as false, so the push SDK calls and logging are skipped until
            // the flag is saved as true.
            if (SharedPref.getInstance(TianbingApplicaiton.getInstance()).getBoolean("first_agreement", false)){
                JPushInterface.clearAllNotifications(TianbingApplicaiton.getInstance());
                MiPushClient.clearNotification(TianbingApplicaiton.getInstance());
                if (!start){
                    LoggerDotUtils.pullLogger("foreground",TianbingApplicaiton.getInstance());
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set outside the try, so the flag is cleared even if a call above throws.
        start = false;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        // 应用进入后台
        LoggerDotUtils.pullLogger("background",TianbingApplicaiton.getInstance());
    }
}
