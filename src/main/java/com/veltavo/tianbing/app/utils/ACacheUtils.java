/*
 * Stores strings and JSON objects as files, one per key, in a folder of the app's cache directory.
 * get keeps a single instance and makes a new one only when the folder path differs. put and
 * getAsString are synchronized on that instance, so a read through it never sees half of a write
 * through it. JSON is stored as its text and parsed again on read.
 */
package com.veltavo.tianbing.app.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Small key/value file cache under the app's cache directory ("ACache"): one file per key.
 */
public class ACacheUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static ACacheUtils sInstance;

    private final File mDir;

    private ACacheUtils(File dir) {
        mDir = dir;
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
    }

    public static synchronized ACacheUtils get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        // The shared instance is reused while the cache folder path stays the same; a different
        // path replaces it.
        if (sInstance == null || !sInstance.mDir.equals(dir)) {
            sInstance = new ACacheUtils(dir);
        }
        return sInstance;
    }

    public synchronized void put(String key, String value) {
        File file = fileOf(key);
        try (OutputStream out = new FileOutputStream(file)) {
            // A null value is stored as an empty file; reading it back gives empty text, not null.
            out.write(value == null ? new byte[0] : value.getBytes(UTF_8));
        } catch (IOException e) {
            // A failed write deletes the file so a partial value is not read back later.
            file.delete();
        }
    }

    public void put(String key, JSONObject value) {
        put(key, value == null ? null : value.toString());
    }

    /** The stored text, or null when the key was never put. */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length when read; the loop stops at end of file, so a
        // shorter file yields only the bytes read.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            // Read errors are reported the same way as a missing key.
            return null;
        }
    }

    /** The stored JSON object, or null when absent or not JSON. */
    public JSONObject getAsJSONObject(String key) {
        String text = getAsString(key);
        // Empty text, as stored for a null value, also counts as absent.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode in decimal; for example, key "a" (hash 97) is stored
        // in file "97". A null key throws NullPointerException.
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
