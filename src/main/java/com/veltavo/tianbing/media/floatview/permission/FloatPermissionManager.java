/*
 * A singleton holding one pending callback; the chain
 * setPermissionCallback(cb).applyFloatWindow(activity) works because the setter returns this and
 * the callback is consumed only when a dialog is shown.
 */
package com.veltavo.tianbing.media.floatview.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限：检查是否可在其他应用上层显示，没有时询问用户是否去系统设置里开启。
 */
public class FloatPermissionManager {

    private static final FloatPermissionManager INSTANCE = new FloatPermissionManager();

    private PermissionCallback permissionCallback;

    private FloatPermissionManager() {
    }

    public static FloatPermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否已有悬浮窗权限（API 23 以下安装时即授予）
     */
    public boolean checkPermission(Context context) {
        // The short-circuit keeps Settings.canDrawOverlays, added in API 23, from being called on
        // older versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * 登记下一次 applyFloatWindow 询问结果的回调
     */
    public FloatPermissionManager setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
        return this;
    }

    /**
     * 已有权限返回 true；否则弹框询问，确认时打开系统的悬浮窗权限设置并回调 confirm，取消时回调 cancel，返回 false。
     */
    public boolean applyFloatWindow(final Activity activity) {
        // When permission is already held, the registered callback is neither called nor cleared,
        // so it stays for a later call.
        if (checkPermission(activity)) return true;
        // Taking the callback before clearing it ties each dialog to the callback set before it; a
        // later setPermissionCallback cannot redirect an open dialog.
        final PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        new AlertDialog.Builder(activity)
                .setMessage("开启悬浮窗权限后，退出播放页面可以继续收听")
                .setPositiveButton("去开启", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    // If no activity handles the settings intent, the error is printed and confirm
                    // still runs.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // confirm fires as soon as settings open, before the user toggles anything, so
                    // permission may still be missing then.
                    if (callback != null) callback.confirm();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) callback.cancel();
                })
                .setCancelable(false)
                .show();
        return false;
    }
}
