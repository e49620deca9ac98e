/*
 * Application-level lifecycle hooks: process creation (general and main-process), termination,
 * foreground/background changes, low memory and screen state. GlobalAppProxy implements them.
 */
package com.veltavo.tianbing.component.app;

import android.content.Context;

public interface IAppProxy {

    void onCreate(final Context context);

    void onCreateMainProcess(final Context context);

    void onTerminate(final Context context);

    /**
     * 是否处于后台
     *
     * @return
     */
    boolean isBackground();

    /**
     * 如果当前处于后台，回到前台，则触发该接口
     */
    void onEnterForeground();

    /**
     * 如果当前处于前台，进入后台，则触发该接口
     */
    void onEnterBackground();

    void onLowMemory();

    /**
     * 是否锁屏
     *
     * @return
     */
    boolean isLockScreen();

    void onScreenOff();

    void onScreenOn();

}
