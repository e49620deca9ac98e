/*
 * Outcome callbacks that the monitoring loaders call when a drawee load succeeds or fails.
 */
package com.veltavo.tianbing.app.utils.fresco;

public interface ImageLoaderListener {

    void loadSuccess();
    void loadFailure();
}
