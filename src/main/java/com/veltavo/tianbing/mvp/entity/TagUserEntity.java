/*
 * Lists the users active under one tag. Each row carries profile fields, a verification flag and a
 * per-tag post counter. switchFeedEntityOwner turns a row into the feed's owner type, so code
 * built for feed owners can show it. Every level is Serializable, so a list can be passed on by
 * Java serialization.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * Active users of a tag (feed/tag/userlist).
 */
public class TagUserEntity extends BaseClassTModel<TagUserEntity> implements Serializable {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Builds a new OwnerBean from a row by copying sweetid, name, avatar, sign and relation.
     * approve_v and interact are not copied and keep whatever a new OwnerBean holds. A null
     * argument throws NullPointerException on the first getter call.
     */
    public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(ListsBean beans) {
        FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
        ownerBean.setSweetid(beans.getSweetid());
        ownerBean.setName(beans.getName());
        ownerBean.setAvatar(beans.getAvatar());
        ownerBean.setSign(beans.getSign());
        ownerBean.setRelation(beans.getRelation());
        return ownerBean;
    }

    /** One user with how many posts they made under the tag. */
    public static class ListsBean implements Serializable {
        private String sweetid;
        private String name;
        private String avatar;
        private String sign;
        /**
         * The current user's relation to this user; copying it into the owner carries the follow
         * state over.
         */
        private String relation;
        private int approve_v;
        private InteractBean interact;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public int getApprove_v() {
            return approve_v;
        }

        public void setApprove_v(int approve_v) {
            this.approve_v = approve_v;
        }

        public InteractBean getInteract() {
            return interact;
        }

        public void setInteract(InteractBean interact) {
            this.interact = interact;
        }

        /** Counters of the user within the tag. */
        public static class InteractBean implements Serializable {
            /**
             * A String, not an int, so it is shown as given and must be parsed before any
             * arithmetic.
             */
            private String tag_feed_count;

            public String getTag_feed_count() {
                return tag_feed_count;
            }

            public void setTag_feed_count(String tag_feed_count) {
                this.tag_feed_count = tag_feed_count;
            }
        }
    }
}
