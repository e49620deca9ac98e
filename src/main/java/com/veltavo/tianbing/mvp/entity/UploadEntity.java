/*
 * Describes one file upload: the storage key, the local file path, a Point and the token response
 * used to upload it. A second constructor instead makes an object that carries only videoProgress.
 * The two kinds share the class, so each field set by the other constructor stays null, or 0.0 for
 * progress.
 */
package com.veltavo.tianbing.mvp.entity;

import android.graphics.Point;

/**
 * 上传文件类
 */

public class UploadEntity {

    private double videoProgress;
    private String key;
    private String path;
    private Point mPoint;
    private UploadTokenEntity mTokenEntity;

    public UploadEntity(String key, String path, Point point, UploadTokenEntity tokenEntity) {
        this.key = key;
        this.path = path;
        mPoint = point;
        mTokenEntity = tokenEntity;
    }

    /**
     * Progress-only object. key, path, point and token are null here.
     */
    public UploadEntity(double videoProgress) {
        this.videoProgress = videoProgress;
    }

    public double getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(double videoProgress) {
        this.videoProgress = videoProgress;
    }

    public UploadTokenEntity getTokenEntity() {
        return mTokenEntity;
    }

    public void setTokenEntity(UploadTokenEntity tokenEntity) {
        mTokenEntity = tokenEntity;
    }

    public Point getPoint() {
        return mPoint;
    }

    public void setPoint(Point point) {
        mPoint = point;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves out videoProgress, so progress-only objects print as all nulls.
     */
    @Override
    public String toString() {
        return "UploadEntity{" +
                "key='" + key + '\'' +
                ", path='" + path + '\'' +
                ", mPoint=" + mPoint +
                ", mTokenEntity=" + mTokenEntity +
                '}';
    }
}
