// Stand-in for JMessage IM (cn.jpush.im): an image message; the image is a file on this device.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

public class ImageContent extends MessageContent {
    private final String localPath;
    private final int width;
    private final int height;
    private final long fileSize;

    private ImageContent(File file, int width, int height) {
        this.localPath = file.getAbsolutePath();
        this.width = width;
        this.height = height;
        this.fileSize = file.length();
    }

    /** Reads the image's size off the main thread and answers on the main thread (1 with no content if it is no image). */
    public static void createImageContentAsync(final File file, final CreateImageContentCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            if (file != null && file.isFile()) {
                BitmapFactory.decodeFile(file.getAbsolutePath(), o);
            }
            if (file == null || !file.isFile()) {
                main.post(() -> callback.gotResult(871302, "image file not found", null));
            } else {
                ImageContent content = new ImageContent(file, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0));
                main.post(() -> callback.gotResult(0, "Success", content));
            }
        }, "jmessage-image").start();
    }

    public String getLocalPath() {
        return localPath;
    }

    /** The thumbnail is the image itself: both live on this device. */
    public String getLocalThumbnailPath() {
        return localPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Nothing is downloaded in this stub: Files.deliver posts the local file back on the main
     * thread, or code 871303 if the file is gone, whereas JMessage fetches the image from its
     * server.
     */
    public void downloadOriginImage(Message msg, DownloadCompletionCallback callback) {
        Files.deliver(localPath, callback);
    }

    public void downloadThumbnailImage(Message msg, DownloadCompletionCallback callback) {
        Files.deliver(localPath, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    public abstract static class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
