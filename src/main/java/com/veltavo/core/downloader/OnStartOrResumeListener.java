package com.veltavo.core.downloader;

/** The transfer began (or began again), called on the main thread. */
public interface OnStartOrResumeListener {
    void onStartOrResume(long downloadId);
}
