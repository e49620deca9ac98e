/*
 * Describes one cell of the share sheet. All four fields are final and set once by the
 * constructor, and getItemType hands the row kind to the multi-type adapter so it can choose a
 * layout.
 */
package com.veltavo.tianbing.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One action of the share sheet: its type key, its label, its icon and its row kind (1 action,
 * 2 header).
 */
public class ShareEntity implements MultiItemEntity {
    private final String shareType;
    private final String description;
    /**
     * An int resource id for the icon, not an address.
     */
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

    @Override
    public int getItemType() {
        return type;
    }
}
