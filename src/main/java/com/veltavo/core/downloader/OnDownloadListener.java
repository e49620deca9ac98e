package com.veltavo.core.downloader;

/** End of a download, called on the main thread. */
public interface OnDownloadListener {
    void onDownloadComplete(long downloadId);

    void onError(long downloadId, Error error);
}
