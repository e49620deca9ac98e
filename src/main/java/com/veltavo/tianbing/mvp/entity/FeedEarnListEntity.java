/*
 * Nests a page of rewarders four levels deep: each rewarder has reward messages, each message has
 * replies, and each reply names its owner. Every field is read through a getter only, and none of
 * the lists has a default. Any level can therefore be null when the answer leaves it out, so check
 * before walking down.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/** A page of a post's rewarders, with their reward message and the owner's replies (thanks). */
public class FeedEarnListEntity extends BaseClassTModel<FeedEarnListEntity> {

    private int index;
    private int count;
    private int remain;
    private List<ListsBean> lists;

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

    public static class ListsBean {

        private String sweetid;
        private String name;
        private String avatar;
        private String sign;
        private int approve_v;
        /**
         * Not defaulted, so this is null when the rewarder has no VIP data.
         */
        private VipEntity vip;
        /** Sugar this user sent to the post in all. */
        private int send_total;
        /**
         * One item per reward message this user left. Each item carries its own replies, so
         * replies are grouped by message, not by user.
         */
        private List<RewardListsBean> reward_lists;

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

        public int getSend_total() {
            return send_total;
        }

        public List<RewardListsBean> getReward_lists() {
            return reward_lists;
        }

        public static class RewardListsBean {

            private String content;
            /**
             * The replies attached to this one message only, not to the rewarder as a whole.
             */
            private List<ReplyListsBean> reply_lists;

            public String getContent() {
                return content;
            }

            public List<ReplyListsBean> getReply_lists() {
                return reply_lists;
            }

            public static class ReplyListsBean {

                /**
                 * Names who wrote the reply. The owner bean carries only id and name, with no
                 * avatar or VIP data.
                 */
                private OwnerBean owner;
                private String content;

                public OwnerBean getOwner() {
                    return owner;
                }

                public String getContent() {
                    return content;
                }

                public static class OwnerBean {

                    private String sweetid;
                    private String name;

                    public String getSweetid() {
                        return sweetid;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
