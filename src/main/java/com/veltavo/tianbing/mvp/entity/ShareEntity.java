package com.veltavo.tianbing.mvp.entity;

/**
 * One action of the share sheet: its type key, its label, its icon and its kind.
 */
public class ShareEntity {
    private final String shareType;
    private final String description;
    private final int imgRes;
    private final int type;

    public ShareEntity(String shareType, String description, int imgRes, int type) {
        this.shareType = shareType;
        this.description = description;
        this.imgRes = imgRes;
        this.type = type;
    }

    public String getShareType() {
        return shareType;
    }

    public String getDescription() {
        return description;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getType() {
        return type;
    }
}
