/*
 * Carries one int flag, set at construction and read back with getFlag.
 */
package com.veltavo.tianbing.chat.utils;

public class ImageEvent {
    private int mFlag;

    public int getFlag() {
        return mFlag;
    }

    public ImageEvent(int flag) {
        this.mFlag = flag;
    }
}
