/*
 * Gson-mapped pair of a boolean flag and a Long time, with Lombok accessors; when the JSON lacks
 * them, arrow stays false and settingTime stays null.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * 移动网络提醒设置bean
 */
@Getter
@Setter
public class MobileArrow  {

    /**
     * 设置状态
     */
    @SerializedName("arrow")
    private boolean arrow;

    /**
     * 设置时间
     */
    @SerializedName("settingTime")
    private Long settingTime;

    @Override
    public String toString() {
        return "MobileArrow{" +
                "arrow=" + arrow +
                ", settingTime=" + settingTime +
                '}';
    }
}
