/*
 * Reads an image file's pixel size from its header and looks up a file's mime type from its
 * extension; both methods are static and keep no state.
 */
package com.veltavo.tianbing.widget.matisse.internal.utils;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * Size and type of image files.
 */
public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /** Width and height of the image file, read from its header; (0, 0) when it is not one. */
    public static Point getBitmapBound(String path) {
        if (TextUtils.isEmpty(path)) {
            return new Point(0, 0);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed and no pixel memory is allocated; decodeFile then returns null
        // and fills in just the out fields.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The out fields stay -1 when the file cannot be decoded, so they are raised to 0.
        return new Point(Math.max(0, options.outWidth), Math.max(0, options.outHeight));
    }

    /** Mime type from the file name's extension, e.g. "image/jpeg"; null when unknown. */
    public static String getMimeType(String path) {
        if (TextUtils.isEmpty(path) || path.lastIndexOf('.') < 0) {
            return null;
        }
        // Example: "a/B.JPG" gives "jpg" and then "image/jpeg"; a dot that appears only in a
        // folder name takes the text after it, so "x.v2/file" gives "v2/file".
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }
}
