/*
 * Represents one row of a multi-type search result list. The list adapter calls getItemType to
 * choose a layout, and the row carries whichever of a header text, a feed item or a user its
 * constructor filled. Fields no constructor sets stay null.
 */
package com.veltavo.tianbing.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AllSearchEntity implements MultiItemEntity {

    private String headerTip;
    private FeedEntity.ListsBean feed;
    /**
     * Set by every constructor and changeable through setItemType. Its value decides which layout
     * the adapter picks for this row.
     */
    private int itemType;


    /**
     * Header label texts that callers can pass as headerTip to the (int, String) constructor.
     */
    public static final String SORT_STR = "排序";
    public static final String USER_STR = "用户";
    public static final String BRIEF_STR = "碎饼";
    private GlobalAllEntity.UserBean.ListsBean user;

    public GlobalAllEntity.UserBean.ListsBean getUser() {
        return user;
    }

    public void setUser(GlobalAllEntity.UserBean.ListsBean user) {
        this.user = user;
    }

    /**
     * User row: only user and itemType are set, so headerTip and feed stay null.
     */
    public AllSearchEntity(GlobalAllEntity.UserBean.ListsBean user, int itemType) {
        this.user = user;
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AllSearchEntity(int itemType) {
        this.itemType = itemType;
    }

    public String getHeaderTip() {
        return headerTip;
    }

    public void setHeaderTip(String headerTip) {
        this.headerTip = headerTip;
    }

    public FeedEntity.ListsBean getFeed() {
        return feed;
    }

    public void setFeed(FeedEntity.ListsBean feed) {
        this.feed = feed;
    }

    /**
     * Header row: only the label and type are set.
     */
    public AllSearchEntity(int itemType, String headerTip) {
        this.itemType = itemType;
        this.headerTip = headerTip;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Feed row: only feed and itemType are set.
     */
    public AllSearchEntity(FeedEntity.ListsBean feed, int itemType) {
        this.feed = feed;
        this.itemType = itemType;
    }

}
