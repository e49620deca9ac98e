package com.veltavo.core.downloader;

import android.content.Context;

import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.downloader.internal.DownloadRequestQueue;
import com.veltavo.core.downloader.request.DownloadRequest;
import com.veltavo.core.downloader.request.DownloadRequestBuilder;

import java.util.List;

/**
 * Entry point of the file downloader: {@code PRDownloader.download(url, dir, name)...build().start(l)}.
 * Call {@link #initialize} once first.
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        DownloadRequestQueue.getInstance().initialize(context, config.isDatabaseEnabled());
    }

    /** Describes a download of the URL into {@code dirPath/fileName}. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Starts again a queued download that stopped with an error. */
    public static void resume(long downloadId) {
        DownloadRequestQueue.getInstance().resume(downloadId);
    }

    /** Stops a download and drops it from the queue, deleting an unfinished file and its record. */
    public static void cancel(long downloadId) {
        DownloadRequestQueue.getInstance().cancel(downloadId);
    }

    /** Like {@link #cancel}, and also forgets the record of a finished download (the file stays). */
    public static void remove(long downloadId) {
        DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
        queue.cancel(downloadId);
        queue.getDatabase().remove(downloadId);
    }

    /** The stored record of the download, or null. */
    public static DownloadModel getDownloadModelById(long downloadId) {
        return DownloadRequestQueue.getInstance().getDatabase().find(downloadId);
    }

    /** The stored records whose complete flag (0 unfinished, 1 complete) equals the argument. */
    public static List<DownloadModel> getModels(int complete) {
        return DownloadRequestQueue.getInstance().getDatabase().findByComplete(complete);
    }

    /** The queued request for the URL, or null. */
    public static DownloadRequest getDownloadRequestByUrl(String url) {
        for (DownloadRequest request : DownloadRequestQueue.getInstance().getDownloadRequestList()) {
            if (request.getUrl() != null && request.getUrl().equals(url)) {
                return request;
            }
        }
        return null;
    }

    /** Whether a download (type 1) with this ext field is queued or running. */
    public static boolean checkDownloadingByExtField(String extField) {
        for (DownloadRequest request : DownloadRequestQueue.getInstance().getDownloadRequestList()) {
            if (request.getType() == 1 && extField != null && extField.equals(request.getExtField())
                    && (request.getStatus() == Status.QUEUED || request.getStatus() == Status.RUNNING)) {
                return true;
            }
        }
        return false;
    }
}
