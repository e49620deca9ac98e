/*
 * Lists users suggested for a visit. Each row carries the public profile, a verification flag and
 * VIP data, and switchFeedEntityOwner turns one row into the owner type the user page header
 * takes.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * Users recommended for a visit ({@code user/recommend/visit}); typed on itself so the base model
 * carries it as payload.
 */
public class VisitorEntity extends BaseClassTModel<VisitorEntity> {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Owner for the user page header built from an entry: sweetid, name, avatar, sign and
     * approve_v are copied. A null argument throws NullPointerException.
     */
    public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(ListsBean bean) {
        // A new OwnerBean on every call, so setting fields on the result leaves the row unchanged.
        FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
        ownerBean.setSweetid(bean.getSweetid());
        ownerBean.setName(bean.getName());
        ownerBean.setAvatar(bean.getAvatar());
        ownerBean.setSign(bean.getSign());
        // Unlike the block-list and tag-user converters, this one copies approve_v; vip is still
        // not copied.
        ownerBean.setApprove_v(bean.getApprove_v());
        return ownerBean;
    }

    public static class ListsBean implements Serializable {

        private String sweetid;
        private String name;
        private String avatar;
        private String sign;
        private int approve_v;
        /**
         * VIP data of the row, read through getVip.
         */
        private VipEntity vip;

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

        public int getApprove_v() {
            return approve_v;
        }

        public VipEntity getVip() {
            return vip;
        }
    }
}
