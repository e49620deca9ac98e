package com.veltavo.core.downloader;

/** Transfer progress, called on the main thread a few times a second. */
public interface OnProgressListener {
    void onProgress(long downloadId, Progress progress);
}
