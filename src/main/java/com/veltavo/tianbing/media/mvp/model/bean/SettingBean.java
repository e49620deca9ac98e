/*
 * Holds a post's download and watermark switches as strings read from the JSON keys allow_download
 * and add_watermark, and copies them into FeedEntity.ListsBean.SettingBean.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingBean implements Serializable {

    /**
     * allow_download : 0
     * add_watermark : 1
     */

    @SerializedName("allow_download")
    private String allow_download;
    @SerializedName("add_watermark")
    private String add_watermark;

    public String getAllow_download() {
        return allow_download;
    }

    public void setAllow_download(String allow_download) {
        this.allow_download = allow_download;
    }

    public String getAdd_watermark() {
        return add_watermark;
    }

    public void setAdd_watermark(String add_watermark) {
        this.add_watermark = add_watermark;
    }

    /**
     * Builds a new object and copies both strings unchanged, so values such as "0" and "1" are not
     * parsed and null stays null.
     */
    public FeedEntity.ListsBean.SettingBean toSetting() {
        FeedEntity.ListsBean.SettingBean bean = new FeedEntity.ListsBean.SettingBean();
        bean.setAdd_watermark(add_watermark);
        bean.setAllow_download(allow_download);
        return bean;
    }
}
