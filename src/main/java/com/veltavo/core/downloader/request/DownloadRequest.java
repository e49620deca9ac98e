/*
 * Holds one download's fixed target, copied from DownloadRequestBuilder, together with its mutable
 * id, status, byte counters and Future. DownloadRequestQueue and DownloadTask read and write these
 * from worker threads, which is why those fields are volatile. Listeners sit in four
 * ListenerLists. The deliver methods post to the main looper and iterate a snapshot taken there,
 * so adding or removing a listener meanwhile does not disturb the loop. The status starts as
 * UNKNOWN and is moved on by the queue and the task.
 */
package com.veltavo.core.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.veltavo.core.downloader.Error;
import com.veltavo.core.downloader.OnDownloadListener;
import com.veltavo.core.downloader.OnPauseListener;
import com.veltavo.core.downloader.OnProgressListener;
import com.veltavo.core.downloader.OnStartOrResumeListener;
import com.veltavo.core.downloader.Progress;
import com.veltavo.core.downloader.Status;
import com.veltavo.core.downloader.internal.DownloadRequestQueue;

import java.util.concurrent.Future;

/**
 * One download of a URL into {@code dirPath/fileName}. {@link #start} puts it in the
 * {@link DownloadRequestQueue}; listeners are called on the main thread.
 */
public class DownloadRequest {

    /**
     * One handler bound to the main looper, shared by all requests, so every callback runs on the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final String title;
    private final String extField;
    private final int type;

    private volatile long downloadId;
    private volatile Status status = Status.UNKNOWN;
    private volatile long downloadedBytes;
    private volatile long totalBytes;
    /**
     * Only stored here; the code that sets it decides what it is used for.
     */
    private volatile Future<?> future;

    private final ListenerList<OnDownloadListener> downloadListeners = new ListenerList<>();
    private final ListenerList<OnProgressListener> progressListeners = new ListenerList<>();
    private final ListenerList<OnPauseListener> pauseListeners = new ListenerList<>();
    private final ListenerList<OnStartOrResumeListener> startListeners = new ListenerList<>();

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        title = builder.title;
        extField = builder.extField;
        type = builder.type;
    }

    /** Queues the download; its id is the one of an earlier download of the same file, or a new one. */
    public long start(OnDownloadListener listener) {
        return start(0L, listener);
    }

    /** Queues the download under the given id (the id of its stored record), resuming that record. */
    public long start(long id, OnDownloadListener listener) {
        // Added before addRequest, so the listener is already attached when the task posts its
        // first callback; add ignores null and duplicates.
        downloadListeners.add(listener);
        // An id of 0 or below leaves downloadId as it is.
        if (id > 0) {
            downloadId = id;
        }
        return DownloadRequestQueue.getInstance().addRequest(this);
    }

    public void addOnDownloadListener(OnDownloadListener listener) {
        downloadListeners.add(listener);
    }

    public void addOnProgressListener(OnProgressListener listener) {
        progressListeners.add(listener);
    }

    /** Replaces the pause listeners with this one. */
    public void setOnPauseListener(OnPauseListener listener) {
        pauseListeners.set(listener);
    }

    /** Replaces the start/resume listeners with this one. */
    public void setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListeners.set(listener);
    }

    public ListenerList<OnProgressListener> getOnProgressListener() {
        return progressListeners;
    }

    public ListenerList<OnPauseListener> getOnPauseListener() {
        return pauseListeners;
    }

    public ListenerList<OnStartOrResumeListener> getOnStartOrResumeListener() {
        return startListeners;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public String getExtField() {
        return extField;
    }

    public int getType() {
        return type;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /** Takes over the listeners of another request for the same file. */
    public void mergeListeners(DownloadRequest other) {
        // Each list drops duplicates, so listeners shared by both requests are not added twice.
        downloadListeners.addAll(other.downloadListeners);
        progressListeners.addAll(other.progressListeners);
        pauseListeners.addAll(other.pauseListeners);
        startListeners.addAll(other.startListeners);
    }

    public void deliverStartOrResume() {
        // The snapshot is taken when the posted task runs, so listeners added between the post and
        // the run are called too.
        MAIN.post(() -> {
            for (OnStartOrResumeListener l : startListeners.snapshot()) {
                // downloadId is read when the task runs on the main thread, not when it was
                // posted.
                l.onStartOrResume(downloadId);
            }
        });
    }

    public void deliverProgress(long current, long total) {
        // The Progress is built before posting, so it keeps the counts of this call even if later
        // calls follow before it runs.
        Progress progress = new Progress(current, total);
        MAIN.post(() -> {
            for (OnProgressListener l : progressListeners.snapshot()) {
                l.onProgress(downloadId, progress);
            }
        });
    }

    public void deliverComplete() {
        MAIN.post(() -> {
            for (OnDownloadListener l : downloadListeners.snapshot()) {
                l.onDownloadComplete(downloadId);
            }
        });
    }

    /** A stop by error: pause listeners first (the request can be resumed), then the error. */
    public void deliverError(Error error) {
        // Both loops run in one posted task, so every pause listener has been called before any
        // onError.
        MAIN.post(() -> {
            for (OnPauseListener l : pauseListeners.snapshot()) {
                l.onPause(downloadId);
            }
            for (OnDownloadListener l : downloadListeners.snapshot()) {
                l.onError(downloadId, error);
            }
        });
    }
}
