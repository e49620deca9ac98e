/*
 * Wraps one row for a multi-type list: it holds a fans entry, a followed-account entry, or
 * neither, plus the item type that getItemType hands to the adapter to choose a layout. Each
 * constructor sets only the fields it takes, and the rest keep their defaults.
 */
package com.veltavo.tianbing.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserFocusFansEntity implements MultiItemEntity {

    private FocusFansEntity.ListsBean mFocusFansBean;
    private FollowFamousEntity.ListsBean mFollowListsBean;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Builds a row with no bean, so both bean getters return null until a setter fills them.
     */
    public UserFocusFansEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Sets both beans but not itemType, so getItemType returns 0 for rows built this way.
     */
    public UserFocusFansEntity(FocusFansEntity.ListsBean focusFansBean, FollowFamousEntity.ListsBean followListsBean) {
        this.mFocusFansBean = focusFansBean;
        this.mFollowListsBean = followListsBean;
    }

    public UserFocusFansEntity(FocusFansEntity.ListsBean focusFansBean, int itemType) {
        this.mFocusFansBean = focusFansBean;
        this.itemType = itemType;
    }

    public UserFocusFansEntity(FollowFamousEntity.ListsBean followListsBean, int itemType) {
        this.mFollowListsBean = followListsBean;
        this.itemType = itemType;
    }

    public FocusFansEntity.ListsBean getFocusFansBean() {
        return mFocusFansBean;
    }

    public void setFocusFansBean(FocusFansEntity.ListsBean focusFansBean) {
        this.mFocusFansBean = focusFansBean;
    }

    public FollowFamousEntity.ListsBean getFollowListsBean() {
        return mFollowListsBean;
    }

    public void setFollowListsBean(FollowFamousEntity.ListsBean followListsBean) {
        this.mFollowListsBean = followListsBean;
    }
}
