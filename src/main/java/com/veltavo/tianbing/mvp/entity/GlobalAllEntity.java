/*
 * Groups three result sections in one response: feed shreds, followed-user feed items, and users.
 * Each section is a total plus a list. The two feed sections reuse FeedEntity.ListsBean for their
 * rows, while the user section has its own ListsBean. UserBean.switchFeedEntityOwner converts a
 * user row into FeedEntity's owner type, so feed rendering code can display it.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

public class GlobalAllEntity extends BaseClassTModel<GlobalAllEntity> {

    /**
     * Any of these three sections can be null if it was never set, so callers should check before
     * reading total or lists.
     */
    private FeedshredBean feedshred;
    private FollowFeedBean follow_feed;
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public FollowFeedBean getFollow_feed() {
        return follow_feed;
    }

    public void setFollow_feed(FollowFeedBean follow_feed) {
        this.follow_feed = follow_feed;
    }

    public FeedshredBean getFeedshred() {
        return feedshred;
    }

    public void setFeedshred(FeedshredBean feedshred) {
        this.feedshred = feedshred;
    }

    /**
     * total is stored as given and is not checked against lists.size(), so it can count more items
     * than the list holds.
     */
    public static class FeedshredBean {

        private int total;
        private List<FeedEntity.ListsBean> lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<FeedEntity.ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<FeedEntity.ListsBean> lists) {
            this.lists = lists;
        }

    }

    /**
     * Same shape as FeedshredBean, but kept as a separate type, so changes to one section's fields
     * do not carry over to the other.
     */
    public static class FollowFeedBean {

        private int total;
        private List<FeedEntity.ListsBean> lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<FeedEntity.ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<FeedEntity.ListsBean> lists) {
            this.lists = lists;
        }
    }

    /**
     * Unlike the feed sections, the rows here are GlobalAllEntity.UserBean.ListsBean rather than
     * FeedEntity rows.
     */
    public static class UserBean {

        private int total;
        private List<ListsBean> lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Copies sweetid, name, approve_v, sign and avatar. Unlike
         * FollowFamousEntity.switchFeedEntityOwner, it carries approve_v instead of relation, so
         * the owner's relation keeps its default here. sort_weight, index and vip are not copied.
         * A null argument throws NullPointerException.
         */
        public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(ListsBean beans) {
            FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
            ownerBean.setSweetid(beans.getSweetid());
            ownerBean.setName(beans.getName());
            ownerBean.setApprove_v(beans.getApprove_v());
            ownerBean.setSign(beans.getSign());
            ownerBean.setAvatar(beans.getAvatar());
            return ownerBean;
        }

        /**
         * Row fields mirror FollowFamousEntity.ListsBean only in part: there is no relation,
         * follow flag or interact block, and there are sort_weight and index.
         */
        public static class ListsBean {

            private String sweetid;
            private String name;
            private int approve_v;
            private String sign;
            private String avatar;
            private int sort_weight;
            private int index;
            private VipEntity vip;

            /**
             * Returns true only when approve_v equals 1, for example approve_v = 1 gives true and
             * 0 gives false. The vip object is ignored.
             */
            public boolean isVip() {
                return approve_v == 1;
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

            public int getApprove_v() {
                return approve_v;
            }

            public void setApprove_v(int approve_v) {
                this.approve_v = approve_v;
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

            public int getSort_weight() {
                return sort_weight;
            }

            public void setSort_weight(int sort_weight) {
                this.sort_weight = sort_weight;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }


            public VipEntity getVip() {
                return vip;
            }

            public void setVip(VipEntity vip) {
                this.vip = vip;
            }
        }
    }
}
