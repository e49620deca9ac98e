// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): the members this app calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Told by the image loader when a preview page's image has loaded or failed. */
public interface MySimpleTarget {
    void onResourceReady();

    /** @param errorDrawable drawable to show instead, or null to keep what the page shows */
    void onLoadFailed(Drawable errorDrawable);
}
