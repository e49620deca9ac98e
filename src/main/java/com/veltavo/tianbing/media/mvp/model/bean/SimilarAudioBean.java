/*
 * Gson fills lists from the JSON key lists; when the key is missing, the field stays null rather
 * than becoming an empty list.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 相似音频推荐列表（feed/recommend/similar 的 data）
 */
public class SimilarAudioBean implements Serializable {

    @SerializedName("lists")
    private List<FeedBean> lists;

    public List<FeedBean> getLists() {
        return lists;
    }

    public void setLists(List<FeedBean> lists) {
        this.lists = lists;
    }
}
