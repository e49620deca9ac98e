/*
 * Mutable Gson holder with no checks: index is not compared against any bitrate list here, and a
 * missing index key leaves it at 0.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 播放格式：网络类型（mobile/wifi）与所选码率下标
 */
public class PlayFormat {

    /**
     * 网络类型 mobile/wifi
     */
    @SerializedName("format")
    private String format;

    /**
     * 码率列表下标
     */
    @SerializedName("index")
    private int index;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
