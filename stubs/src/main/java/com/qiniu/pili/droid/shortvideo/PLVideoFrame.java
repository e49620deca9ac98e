// Stand-in for PLDroidShortVideo (com.qiniu.pili): one decoded frame of a video.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final Bitmap bitmap;

    PLVideoFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The frame, or null when the platform could not decode one. */
    public Bitmap toBitmap() {
        return bitmap;
    }
}
