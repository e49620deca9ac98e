package com.veltavo.tianbing.chat.utils;

import android.graphics.Bitmap;

import com.veltavo.tianbing.component.app.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/** File helpers of the chat: sizes as text, bitmaps saved as files. */
public class FileUtils {

    /** A byte count as "512B", "1.5K", "2.3M" or "1.1G". */
    public static String getFileSize(Number size) {
        double bytes = size == null ? 0 : size.doubleValue();
        if (bytes < 1024) {
            return (long) bytes + "B";
        }
        String[] units = {"K", "M", "G"};
        int i = -1;
        do {
            bytes /= 1024;
            i++;
        } while (bytes >= 1024 && i < units.length - 1);
        return String.format(Locale.US, "%.1f%s", bytes, units[i]);
    }

    /** Saves {@code bitmap} as a PNG in the app's cache folder; returns the file (absent when it failed). */
    public static File saveBitmapFile(Bitmap bitmap) {
        File file = new File(GlobalContext.getAppContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        if (bitmap == null) {
            return file;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            file.delete();
        }
        return file;
    }
}
