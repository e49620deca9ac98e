package com.veltavo.core.downloader;

/** A running download stopped before the end (it can be resumed); called on the main thread. */
public interface OnPauseListener {
    void onPause(long downloadId);
}
