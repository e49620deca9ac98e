/*
 * Abstract base for a service that owns the floating widget. It registers itself as the float
 * callback, listens for the close-system-dialogs broadcast, and forwards each FloatCallBack method
 * to the static calls in FloatWindowManager. Subclasses call initFloatMonk on start and
 * destroyFloatMonk on teardown.
 */
package com.veltavo.tianbing.media.floatview.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.media.floatview.FloatCallBack;
import com.veltavo.tianbing.media.floatview.FloatWindowManager;
import com.veltavo.tianbing.media.floatview.permission.FloatPermissionManager;
import com.veltavo.tianbing.media.floatview.receiver.HomeWatcherReceiver;

/**
 * 悬浮服务加载类
 */
public abstract class FloatMonkService extends Service implements FloatCallBack {
    /**
     * 按HOME键广播监听
     */
    protected HomeWatcherReceiver<FloatMonkService> mHomeKeyReceiver;



    protected void initFloatMonk() {
        FloatActionController.getInstance().registerCallLittleMonk(this);
        // The receiver is given the concrete subclass type.
        mHomeKeyReceiver = new HomeWatcherReceiver<>(getClass());
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, intentFilter);
        boolean isPermission = FloatPermissionManager.getInstance().checkPermission(FloatMonkService.this);
        System.out.println("-------isPermission:" + isPermission);
        // Below API 24 creation proceeds without the permission, because createFloatWindow then
        // falls back to the toast window type.
        if (isPermission || Build.VERSION.SDK_INT < 24) {
            initWindowData();
        }
    }

    public void initWindowData() {
        System.out.println("-------initWindowData--------");
        FloatWindowManager.createFloatWindow(this);
    }


    /**
     * Runs Service.onDestroy itself, then removes the window and unregisters the receiver
     * registered in initFloatMonk.
     */
    protected void destroyFloatMonk() {
        super.onDestroy();
        FloatWindowManager.removeFloatWindowManager();
        // The null check covers teardown when initFloatMonk never ran.
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
    }

    @Override
    public void guideUser(int type) {

    }

    @Override
    public void hide() {
        FloatWindowManager.hide();
    }

    @Override
    public void show() {
        FloatWindowManager.show();
    }

    @Override
    public void start(String musicImg) {
        FloatWindowManager.start(musicImg);
    }

    @Override
    public void stop() {
        FloatWindowManager.stop();
    }


    @Override
    public void setProgress(int progress) {
        FloatWindowManager.setProgress(progress);
    }


}
