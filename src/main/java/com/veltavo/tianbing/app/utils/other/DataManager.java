/*
 * Measures and clears the app's cache. getTotalCacheSize walks both cache folders recursively on
 * the calling thread and formats the total with formatSize. cleanApplicationData clears Fresco's
 * memory caches on the caller's thread, then on a new thread clears its disk caches, deletes
 * everything inside both folders and posts the listener to the main thread. A missing external
 * cache folder counts as empty in both.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache on the device: its size as shown in the settings, and clearing it (the internal
 * and external cache folders and the image caches).
 */
public class DataManager {

    /** Told when clearing has finished, on the main thread. */
    public interface OnCleanListener {
        void onCleaned();
    }

    private DataManager() {
    }

    /** The size of both cache folders, as "0B", "12.5KB", "3.2MB" or "1.05GB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Clears the image memory caches now and the cache folders in the background, then calls back. */
    public static void cleanApplicationData(Context context, OnCleanListener listener) {
        final Context app = context.getApplicationContext();
        if (Fresco.hasBeenInitialized()) {
            // Memory caches are cleared on the calling thread, and only when Fresco has been
            // initialised.
            Fresco.getImagePipeline().clearMemoryCaches();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearDiskCaches();
            }
            deleteContents(app.getCacheDir());
            deleteContents(app.getExternalCacheDir());
            // With a null listener the clean still runs, and nothing is notified.
            if (listener != null) main.post(listener::onCleaned);
        }, "clean-cache").start();
    }

    static String formatSize(long size) {
        // Below 1024 bytes the count is shown as it is, e.g. 512 gives 512B.
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        // Divides by 1024 until the value is under 1024, stopping at TB: 3,355,443 bytes is 3276.8
        // KB, then 3.2 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half-up to two places, then drops trailing zeros, so 3.20 shows as 3.2 and 2.00
        // as 2.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // A file counts its length, and a folder sums its children; a folder whose listing is null
        // counts 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Subfolders are emptied first because File.delete removes only empty directories; the
            // two cache folders themselves are kept.
            if (child.isDirectory()) deleteContents(child);
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }
}
