package com.veltavo.tianbing.media.mvp.model.entity;

import android.text.TextUtils;

import java.io.File;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A finished audio download: the remote url, the local file and the downloader's id.
 * extField is "0" for a play cache and "1" for a user download.
 */
@Entity
public class DownloaderEntity {
    @Id
    private Long id;
    private String feedId;
    private String url;
    private String path;
    private long downloadId;
    private String extField;

    @Generated
    public DownloaderEntity(Long id, String feedId, String url, String path, long downloadId,
            String extField) {
        this.id = id;
        this.feedId = feedId;
        this.url = url;
        this.path = path;
        this.downloadId = downloadId;
        this.extField = extField;
    }

    @Generated
    public DownloaderEntity() {
    }

    /**
     * Whether the downloaded file is still on disk.
     */
    public boolean fileExists() {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedId() {
        return this.feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getExtField() {
        return this.extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }
}
