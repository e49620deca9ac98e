package com.veltavo.tianbing.chat.utils;

import android.os.Environment;

/** Storage checks for chat files (voice records, downloads). */
public class FileHelper {

    /** True when external storage is mounted and writable. */
    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
