/*
 * Reports the outcome of a download as COMPLETE or ERROR. Each event is tagged with the feedid
 * string and the numeric download id, which tie it to a specific item.
 */
package com.veltavo.tianbing.media.events;

public class DownloadEvent {
    public enum Status {COMPLETE, ERROR}

    private Status status;
    private String feedid;
    private long downloadId;

    /**
     * Arguments come in the order feedid, downloadId, then status; none of them is checked for
     * null.
     */
    public DownloadEvent(String feedid, long downloadId, Status status) {
        this.feedid = feedid;
        this.downloadId = downloadId;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }
}
