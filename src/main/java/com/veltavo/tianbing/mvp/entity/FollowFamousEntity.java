/*
 * Holds one page of a user list as a paging header (index, count, remain) plus ListsBean rows. The
 * nested InteractBean carries per-user counters. switchFeedEntityOwner turns a row into the owner
 * type used by FeedEntity, so the same person can be shown through feed-item code. The class
 * extends BaseClassTModel typed to itself, and the whole object is filled through its setters.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * Nothing here checks the paging fields against each other or against the size of lists; they hold
 * whatever values were set.
 */
public class FollowFamousEntity extends BaseClassTModel<FollowFamousEntity> {

    private int index;
    private int count;
    private int remain;
    private List<ListsBean> lists;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }


    /**
     * Copies only sweetid, name, avatar, sign and relation; interact, vip, approve_v, isFollow and
     * interact_str are dropped, so the returned owner keeps its own defaults for those. A null
     * argument throws NullPointerException on the first getter.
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

    /**
     * Describes one listed user. The relation string and the isFollow flag are stored separately,
     * and nothing here keeps them in step.
     */
    public static class ListsBean {

        private String sweetid;
        private String name;
        private String avatar;
        private String sign;
        private InteractBean interact;
        private VipEntity vip;
        /**
         * This field is read through isFollow() and written through setFollow(), so a property
         * mapper that pairs names by getter and setter sees the property as "follow".
         */
        private boolean isFollow;
        private String interact_str;
        private String relation;
        private int approve_v;//达人

        public String getInteract_str() {
            return interact_str;
        }

        public void setInteract_str(String interact_str) {
            this.interact_str = interact_str;
        }

        /**
         * True only when approve_v is exactly 1; 0, 2 or any other value gives false, and the vip
         * object is not consulted.
         */
        public boolean isVip() {
            return approve_v == 1;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean follow) {
            isFollow = follow;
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

        public int getApprove_v() {
            return approve_v;
        }

        public void setApprove_v(int approve_v) {
            this.approve_v = approve_v;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public InteractBean getInteract() {
            return interact;
        }

        public void setInteract(InteractBean interact) {
            this.interact = interact;
        }

        public VipEntity getVip() {
            return vip;
        }

        public void setVip(VipEntity vip) {
            this.vip = vip;
        }


        /**
         * The explicit no-argument constructor lets the bean be created empty and filled through
         * the setters.
         */
        public static class InteractBean {
            public InteractBean() {
            }

            private int fans_count;// 粉丝数
            private int feed_count;


            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public int getFeed_count() {
                return feed_count;
            }

            public void setFeed_count(int feed_count) {
                this.feed_count = feed_count;
            }
        }


    }
}
