package com.veltavo.tianbing.chat.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Thumbnails of chat videos. */
public class BitmapDecoder {

    /**
     * Writes a frame of the video at {@code videoPath} as a JPEG to {@code thumbPath} unless it is
     * there already; returns {@code thumbPath}, or null when no frame could be taken.
     */
    public static String extractThumbnail(String videoPath, String thumbPath) {
        File thumb = new File(thumbPath);
        if (thumb.exists()) {
            return thumbPath;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return thumbPath;
        } catch (IOException e) {
            return null;
        }
    }
}
