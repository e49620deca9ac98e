/*
 * Gson-mapped page of a playlist response that holds the count field and the lists of FeedBean
 * items, with BaseClassTModel parameterized by this class itself.
 */
package com.veltavo.tianbing.media.mvp.model.respdata;

import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayListData extends BaseClassTModel<PlayListData> {

    @SerializedName("count")
    private int count;
    @SerializedName("lists")
    private List<FeedBean> lists;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, which is null when the response had no lists key.
     */
    public List<FeedBean> getLists() {
        return lists;
    }

    public void setLists(List<FeedBean> lists) {
        this.lists = lists;
    }
}
