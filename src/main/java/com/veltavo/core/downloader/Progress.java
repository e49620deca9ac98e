package com.veltavo.core.downloader;

/** Bytes written so far out of the total (0 when the size is unknown). */
public class Progress {

    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    /** Whole percent done, 0 when the total is unknown. */
    public int getPercent() {
        return totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0;
    }
}
