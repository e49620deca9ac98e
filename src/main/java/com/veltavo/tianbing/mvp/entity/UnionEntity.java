/*
 * A collection of feed items. count has no accessor, so only the feed list is reachable from
 * outside.
 */
package com.veltavo.tianbing.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 聚合合集
 */

public class UnionEntity implements Serializable {

    private int count;
    private List<FeedEntity.ListsBean> lists;

    public List<FeedEntity.ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<FeedEntity.ListsBean> lists) {
        this.lists = lists;
    }
}
