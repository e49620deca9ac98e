/*
 * Models one page of a user list: the paging numbers, the entries, and the follow and fan counts
 * when present. switchFeedEntityOwner turns one list entry into the owner bean the user page
 * header reads. It copies the fields across one by one.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of users: followings or fans ({@code user/relation/followlist|fanslist}) or the likers
 * of a feed ({@code feed/favorite/users}), with the paging cursor and, for relation lists, the
 * follow and fan counts. Typed on itself so the base model carries it as payload.
 */
public class FocusFansEntity extends BaseClassTModel<FocusFansEntity> {

    private int index;
    private int count;
    /** Entries left after this page; 0 on the last page. */
    private int remain;
    private List<ListsBean> lists;
    /**
     * Not defaulted, so this is null when the answer carries no counts.
     */
    private InteractBean interact;

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public int getRemain() {
        return remain;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public InteractBean getInteract() {
        return interact;
    }

    /**
     * Owner for the user page header built from a list entry: sweetid, name, avatar, sign,
     * relation and approve_v are copied. A null argument throws NullPointerException.
     */
    public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(ListsBean bean) {
        // Builds a fresh bean on each call; the list entry is only read, never changed.
        FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
        ownerBean.setSweetid(bean.getSweetid());
        ownerBean.setName(bean.getName());
        ownerBean.setAvatar(bean.getAvatar());
        ownerBean.setSign(bean.getSign());
        ownerBean.setRelation(bean.getRelation());
        // vip is not copied, so it is never set on the returned owner bean.
        ownerBean.setApprove_v(bean.getApprove_v());
        return ownerBean;
    }

    public static class InteractBean implements Serializable {

        private int follow_count;
        private int fans_count;

        public int getFollow_count() {
            return follow_count;
        }

        public int getFans_count() {
            return fans_count;
        }
    }

    /**
     * One user of the list with the current user's relation to them.
     */
    public static class ListsBean implements Serializable {

        private String sweetid;
        private String name;
        private String sign;
        private String avatar;
        private String relation;
        private int approve_v;
        private VipEntity vip;

        /**
         * Declared because the five-argument constructor below removes Java's implicit default
         * one. With it, all fields start null and approve_v starts at 0.
         */
        public ListsBean() {
        }

        /**
         * Sets only the five string fields. approve_v stays 0 and vip stays null.
         */
        public ListsBean(String sweetid, String name, String sign, String avatar, String relation) {
            this.sweetid = sweetid;
            this.name = name;
            this.sign = sign;
            this.avatar = avatar;
            this.relation = relation;
        }

        public String getSweetid() {
            return sweetid;
        }

        public void setSweetid(String sweetid) {
            this.sweetid = sweetid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * relation has no setter, so in this class only the five-argument constructor assigns it.
         */
        public String getRelation() {
            return relation;
        }

        public int getApprove_v() {
            return approve_v;
        }

        public void setApprove_v(int approve_v) {
            this.approve_v = approve_v;
        }

        public VipEntity getVip() {
            return vip;
        }
    }
}
