package com.veltavo.core.downloader;

/** State of a download request. */
public enum Status {
    /** Waiting for a free download thread. */
    QUEUED,
    /** Transferring. */
    RUNNING,
    /** The file is complete. */
    COMPLETED,
    /** Stopped by an error; it can be resumed. */
    FAILED,
    /** Stopped and dropped from the queue. */
    CANCELLED,
    /** Not started yet. */
    UNKNOWN
}
