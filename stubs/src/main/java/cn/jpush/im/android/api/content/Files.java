// Stand-in for JMessage IM (cn.jpush.im): answers a "download" with the file that is already on this device.
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;

import java.io.File;

final class Files {
    private Files() {
    }

    static void deliver(String path, final DownloadCompletionCallback callback) {
        if (callback == null) {
            return;
        }
        final File file = path == null ? null : new File(path);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (file != null && file.isFile()) {
                callback.onComplete(0, "Success", file);
            } else {
                callback.onComplete(871303, "file not found", file);
            }
        });
    }
}
