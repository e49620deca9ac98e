/*
 * Receives a copied decoded bitmap on success, or a plain failure signal.
 */
package com.veltavo.tianbing.app.utils.fresco;

import android.graphics.Bitmap;

public interface BitmapListener {

    void onSuccess(Bitmap bitmap);
    void onFail();
}
