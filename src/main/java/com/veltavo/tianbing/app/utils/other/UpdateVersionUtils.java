/*
 * Implements the update library's HttpManager with one shared OkHttpClient. GET and POST requests
 * carry the global request parameters as headers and hand the full response text to the callback;
 * downloads stream the body to a file and report progress. OkHttp calls back on its own threads,
 * so every result is posted to the main looper through main.
 */
package com.veltavo.tianbing.app.utils.other;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.veltavo.tianbing.component.app.GlobalContext;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update manager's network side: the version check as a signed JSON POST with the app's request
 * headers, and the APK download. Answers arrive on the main thread.
 */
public class UpdateVersionUtils implements HttpManager {

    /**
     * One client serves every call, so checks and downloads share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callback) {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) {
            // An unparsable URL is reported at once on the calling thread, not posted to the main
            // thread.
            callback.onError("地址无效: " + url);
            return;
        }
        HttpUrl.Builder b = base.newBuilder();
        // Each parameter becomes a query parameter, encoded by the URL builder.
        for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        send(headers(new Request.Builder().url(b.build())).build(), callback);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callback) {
        RequestBody body = GlobalUtils.generateJson(new HashMap<String, Object>(params));
        send(headers(new Request.Builder().url(url).post(body)).build(), callback);
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        // onBefore is posted before the request is queued, so it reaches the main thread ahead of
        // any progress.
        main(callback::onBefore);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    // A failing status or a missing body is turned into an IOException, so the
                    // same catch reports it.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server sends no length, and the progress then
                    // stays 0.
                    long total = body.contentLength();
                    long done = 0;
                    File dir = file.getParentFile();
                    // Missing parent directories are created; if that fails, the download is
                    // reported as an error.
                    if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("无法创建目录 " + dir);
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Example: with 4,000,000 bytes in total, 1,000,000 written gives
                            // 0.25; one progress update is posted per read, each read at most 8
                            // KiB.
                            final float progress = total > 0 ? done / (float) total : 0f;
                            main(() -> callback.onProgress(progress, total));
                        }
                    }
                    // onResponse is posted only after both streams are closed, so the file is
                    // complete when the callback sees it.
                    main(() -> callback.onResponse(file));
                } catch (IOException e) {
                    main(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private static Request.Builder headers(Request.Builder b) {
        Map<String, String> params = GlobalContext.getRequestParms();
        if (params != null) {
            // header replaces any value already set under the same name.
            for (Map.Entry<String, String> e : params.entrySet()) b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    private static void send(Request request, Callback callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // The body is read in full here on the OkHttp thread, since the resource block
                    // closes it; a missing body is passed on as empty text.
                    String text = body == null ? "" : body.string();
                    main(() -> {
                        // A non-2xx response reports only its status code, and the body read above
                        // is dropped.
                        if (response.isSuccessful()) callback.onResponse(text);
                        else callback.onError("HTTP " + response.code());
                    });
                } catch (IOException e) {
                    main(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private static void main(Runnable r) {
        // Each call builds a new Handler on the main looper; posts from one thread keep their
        // order, so download progress always comes before the final response or error.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
