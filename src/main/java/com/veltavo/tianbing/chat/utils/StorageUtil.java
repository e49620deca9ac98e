/*
 * Creates the chat media folders image, audio, video, thumb and file under one root. The root is
 * either the given path or a chat folder in the app's files area. Nothing is stored, so each call
 * only makes sure the folders exist.
 */
package com.veltavo.tianbing.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Chat file storage: a root directory with one folder per kind of media, made at start-up.
 */
public class StorageUtil {

    private static final String[] DIRS = {"image", "audio", "video", "thumb", "file"};

    private StorageUtil() {
    }

    /**
     * Makes the storage folders under {@code rootPath}, or under the app's external files
     * folder (its internal files folder when there is no external storage) when it is null.
     */
    public static void init(Context context, String rootPath) {
        File root;
        // A null or empty rootPath falls back to a default. With external storage available, the
        // folders become <external files>/chat/image and so on; without it, <files>/chat/image and
        // so on.
        if (!TextUtils.isEmpty(rootPath)) {
            root = new File(rootPath);
        } else {
            File external = context.getExternalFilesDir(null);
            root = new File(external != null ? external : context.getFilesDir(), "chat");
        }
        for (String dir : DIRS) {
            // mkdirs also creates a missing root, and it returns false when the folder already
            // exists. The result is ignored, so calling init again does no harm.
            new File(root, dir).mkdirs();
        }
    }
}
