/*
 * Replaces MediaScannerConnection.scanFile under Robolectric. It still records the paths through
 * the parent shadow, then posts one completion callback per path to the main looper. Each callback
 * carries a content URI built from a rising counter.
 */
package com.veltavo.tianbing.app;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * The media scanner answers each scanned file with its media URI, as a device's does (Robolectric's own
 * only records the paths and never calls back).
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow extends ShadowMediaScannerConnection {
    /**
     * The counter is static, so ids start at 1 and keep rising across calls within the same class
     * loader. Every path, including repeated ones, gets a new id.
     */
    private static long nextId = 1;

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        if (callback == null || paths == null) {
            return;
        }
        for (String path : paths) {
            long id = nextId++;
            // Posting defers each callback until the main looper is idled, so listeners never run
            // inside scanFile itself.
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onScanCompleted(path, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)));
        }
    }
}
