/*
 * Builds a File for a named subdirectory under the external cache when that is allowed and
 * mounted, otherwise under the internal cache.
 */
package com.veltavo.tianbing.media.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储目录工具
 */
public class StorageUtils {

    /**
     * 取得缓存目录下的子目录：外部存储可用且 preferExternal 时用应用的外部缓存目录，否则用内部缓存目录。
     * 目录不一定已存在，调用方自行创建。
     */
    public static File getCacheDirectory(Context context, boolean preferExternal, String dirName) {
        File root = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalCacheDir();
        }
        // getExternalCacheDir can still return null when storage is mounted, so this check covers
        // that case as well as preferExternal being false.
        if (root == null) {
            root = context.getCacheDir();
        }
        return new File(root, dirName);
    }
}
