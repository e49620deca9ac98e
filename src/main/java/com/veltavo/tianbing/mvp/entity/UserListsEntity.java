/*
 * Holds one page of blocked users with paging counters. switchFeedEntityOwner turns a row into the
 * feed's owner type. getRemain reads the counter from the inner page when the object is the outer
 * envelope.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a block list (user/block/userlists): the users, and index, count and remain for paging.
 */
public class UserListsEntity extends BaseClassTModel<UserListsEntity> {
    private int index;
    private int count;
    private int remain;
    private List<ListsBean> lists;

    /** The owner a user page opens with, built from a row of the list. */
    public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(ListsBean bean) {
        FeedEntity.ListsBean.OwnerBean owner = new FeedEntity.ListsBean.OwnerBean();
        owner.setSweetid(bean.getSweetid());
        owner.setName(bean.getName());
        owner.setAvatar(bean.getAvatar());
        owner.setSign(bean.getSign());
        return owner;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    /** How many rows follow this page; read on the envelope too, where it is the page's value. */
    public int getRemain() {
        // getData() comes from BaseClassTModel. When it returns a different UserListsEntity, this
        // object is the envelope and the page's remain is used; a null page, or this object
        // itself, falls back to the field. For example, an envelope whose page has remain 20
        // answers 20 even if its own field is 0.
        UserListsEntity page = getData();
        return page != null && page != this ? page.remain : remain;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /** One blocked user. */
    public static class ListsBean implements Serializable {
        private String sweetid;
        private String name;
        private String avatar;
        private String sign;

        public String getSweetid() {
            return sweetid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }
    }
}
