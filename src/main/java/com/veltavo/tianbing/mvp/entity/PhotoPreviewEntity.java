/*
 * Describes one photo for preview by file path, by Uri, or both, together with a Point, a click
 * flag, and width and height values. It can travel in a Parcel, where the path, point, uri and
 * click flag are written and read back in one fixed order.
 */
package com.veltavo.tianbing.mvp.entity;

import android.graphics.Point;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 照片预览类
 */
public class PhotoPreviewEntity implements Parcelable, Serializable {
    /**
     * photoPath : 照片路径
     */
    private String photoPath;
    private Point mPoint;
    private Uri uri;
    private boolean isClick;
    private int w;
    private int h;


    /**
     * Each constructor fills only the fields it takes; the rest stay null, false or 0.
     */
    public PhotoPreviewEntity(Point point, String photoPath) {
        this.photoPath = photoPath;
        mPoint = point;
    }

    public PhotoPreviewEntity(Point point, Uri uri) {
        mPoint = point;
        this.uri = uri;
    }

    public PhotoPreviewEntity(String photoPath, Point point, Uri uri) {
        this.photoPath = photoPath;
        mPoint = point;
        this.uri = uri;
    }

    public PhotoPreviewEntity() {
    }

    /**
     * Reads the path, point, uri and then the click byte, mirroring writeToParcel; any byte other
     * than 0 becomes true.
     */
    protected PhotoPreviewEntity(Parcel in) {
        this.photoPath = in.readString();
        this.mPoint = in.readParcelable(Point.class.getClassLoader());
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.isClick = in.readByte() != 0;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public Point getPoint() {
        return mPoint;
    }

    public void setPoint(Point point) {
        mPoint = point;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public static final Creator<PhotoPreviewEntity> CREATOR = new Creator<PhotoPreviewEntity>() {
        @Override
        public PhotoPreviewEntity createFromParcel(Parcel in) {
            return new PhotoPreviewEntity(in);
        }

        @Override
        public PhotoPreviewEntity[] newArray(int size) {
            return new PhotoPreviewEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoPath);
        dest.writeParcelable(this.mPoint, flags);
        dest.writeParcelable(this.uri, flags);
        // Parcel has no boolean write here, so the flag is stored as 1 for true and 0 for false.
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
    }
}
