/*
 * Value holder for one media entry as MediaLoader builds it; every field but point is final, the
 * type checks hand the raw MIME string to MimeType, and isSame matches items loaded at different
 * times.
 */
package com.veltavo.tianbing.widget.matisse.internal.entity;

import android.graphics.Point;
import android.net.Uri;

import com.veltavo.tianbing.widget.matisse.MimeType;

/**
 * One image or video of the device.
 */
public class Item {

    public final Uri uri;
    public final String path;
    public final String mimeType;
    /** Bytes. */
    public final long size;
    /** Milliseconds, 0 for images. */
    public final long duration;
    /** Width and height in px, null when not known. */
    public Point point;

    public Item(Uri uri, String path, String mimeType, long size, long duration, Point point) {
        this.uri = uri;
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.point = point;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    /** Same item: same Uri, or same file. */
    public boolean isSame(Item other) {
        // Either key may match on its own; a null Uri or path on this side never matches, so two
        // items that both lack a path are not equal by path.
        return other != null && ((uri != null && uri.equals(other.uri))
                || (path != null && path.equals(other.path)));
    }
}
