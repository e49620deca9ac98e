/*
 * Downloads a list of urls into one folder on a new background thread per call, one url after
 * another. It then hands the listener saved paths in the same order as the urls. save derives the
 * file name, streams the body to disk and turns any failure into null. All calls share one lazily
 * created OkHttp client.
 */
package com.veltavo.tianbing.widget.splash.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the splash posters into a folder, on a worker thread.
 */
public class DownLoadUtils {

    /** Receives the saved file of each url, by position (null where nothing was saved). */
    public interface OnDownLoadListener {
        void onDownLoadDone(List<String> savedPaths);
    }

    private static OkHttpClient sClient;

    private DownLoadUtils() {
    }

    /**
     * Saves each url (null or empty ones are skipped) under its file name in {@code path}, then
     * calls the listener on the worker thread.
     */
    public static void downLoad(String path, OnDownLoadListener listener, String... urls) {
        new Thread(() -> {
            List<String> saved = new ArrayList<>();
            for (String url : urls) {
                // Keeps one slot per url, so index i of the result always matches urls[i], even
                // when it is null.
                saved.add(TextUtils.isEmpty(url) ? null : save(path, url));
            }
            if (listener != null) {
                listener.onDownLoadDone(saved);
            }
        }, "SplashDownLoad").start();
    }

    /** The saved file's path, or null when the download failed. */
    private static String save(String dirPath, String url) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The query is dropped and the last path segment kept: a url ending in /img/p.jpg?v=2 is
        // saved as p.jpg. A url ending in a slash falls back to its hash code, and an existing
        // file of the same name is overwritten.
        String name = url.split("\\?")[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = String.valueOf(url.hashCode());
        }
        File file = new File(dir, name);
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            // Removes a partly written file; an invalid url makes Request.Builder throw
            // IllegalArgumentException, which ends here too.
            file.delete();
            return null;
        }
    }

    /**
     * Synchronized because downLoad calls run on separate threads and must not each build a
     * client.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
