// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): one picture of a preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;

/** One preview page: the original's path, its thumbnail and where the thumbnail sat on screen. */
public class ThumbViewInfo {
    private final String url;
    private final String thumbUrl;
    private final Rect bounds;

    public ThumbViewInfo(String url, String thumbUrl, Rect bounds) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.bounds = bounds;
    }

    /** Path or URL of the original picture (may be empty when only the thumbnail is known). */
    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Rect getBounds() {
        return bounds;
    }
}
