/*
 * Callback with two outcomes: confirm or cancel.
 */
package com.veltavo.tianbing.media.floatview.permission;

public interface PermissionCallback {
    /**
     * 确认
     */
    void confirm();

    /**
     * 取消
     */
    void cancel();
}
