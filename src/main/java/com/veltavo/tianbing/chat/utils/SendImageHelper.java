/*
 * Goes through the picked paths in order and skips null entries and anything that is not an
 * existing regular file. Each file that remains goes to the callback once, marked as original and
 * with its lower-case extension.
 */
package com.veltavo.tianbing.chat.utils;

import android.app.Activity;

import java.io.File;

/** Hands each picked picture to the sender as a file with its extension. */
public class SendImageHelper {

    /** Receives one picture to send. */
    public interface Callback {
        void send(File imgFile, boolean isOrig, String imgExtension);
    }

    /** Calls {@code callback} for every existing file of {@code paths}, in order, as the original picture. */
    public static void sendImageAfterSelfImagePicker(Activity context, String[] paths, Callback callback) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile()) {
                continue;
            }
            String name = file.getName();
            // The extension is the text after the last dot, so "IMG_1.JPG" gives "jpg". A name
            // with no dot, such as "notes", gives an empty string, and so does "a.", where the dot
            // is last.
            int dot = name.lastIndexOf('.');
            callback.send(file, true, dot < 0 ? "" : name.substring(dot + 1).toLowerCase());
        }
    }
}
