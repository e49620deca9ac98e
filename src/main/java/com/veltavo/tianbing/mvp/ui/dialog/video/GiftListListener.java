/*
 * Declares one close callback for a gift list's host to implement.
 */
package com.veltavo.tianbing.mvp.ui.dialog.video;

public interface GiftListListener {
    void close();
}
