/*
 * Holds one page of replies under a comment, plus a profile of that parent comment, as sent by the
 * server. The paging counters sit beside the reply list. The parent comment is a
 * CommentProfileBean and each reply is a ListsBean, and both carry their own like and marked
 * counters and author data. Field names are snake_case so a field-name JSON mapper such as Gson,
 * used elsewhere in this package, can fill them; renaming a field breaks that mapping. A static
 * helper turns a reply author into the feed owner type used by the parent comment.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * 获取评论回复列表
 */

public class ReplyListEntity extends BaseClassTModel<ReplyListEntity> {

    /**
     * Paging counters copied straight from the response. This class never computes or checks them,
     * so any relation among total, index, count and remain comes from the server alone.
     */
    private int total;
    private int index;
    private int count;
    private int remain;
    /**
     * The comment these replies belong to. It stays null if the response omits it.
     */
    private ReplyListEntity.CommentProfileBean comment_profile;
    /**
     * Replies on this page. The list is null, not empty, when the key is missing, so callers must
     * check before iterating.
     */
    private List<ListsBean> lists;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    public ReplyListEntity.CommentProfileBean getComment_profile() {
        return comment_profile;
    }

    public void setComment_profile(ReplyListEntity.CommentProfileBean comment_profile) {
        this.comment_profile = comment_profile;
    }

    public List<ReplyListEntity.ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ReplyListEntity.ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * The parent comment. Its owner uses FeedEntity's owner type, while a reply's author is
     * OwnerBeanX; switchFeedEntityOwner converts the second into the first.
     */
    public static class CommentProfileBean {
        private String commentid;
        private String feedid;
        private String content;
        private long create_time;
        private FeedEntity.ListsBean.OwnerBean owner;
        private ReplyListEntity.CommentProfileBean.InteractBean interact;

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getFeedid() {
            return feedid;
        }

        public void setFeedid(String feedid) {
            this.feedid = feedid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public FeedEntity.ListsBean.OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(FeedEntity.ListsBean.OwnerBean owner) {
            this.owner = owner;
        }

        public ReplyListEntity.CommentProfileBean.InteractBean getInteract() {
            return interact;
        }

        public void setInteract(ReplyListEntity.CommentProfileBean.InteractBean interact) {
            this.interact = interact;
        }

        /**
         * Like and marked counters for the parent comment. Missing keys leave them at 0, the same
         * as an explicit 0.
         */
        public static class InteractBean {
            /**
             * like_count : 0
             * marked : 0
             */

            private int like_count;
            private int marked;

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getMarked() {
                return marked;
            }

            public void setMarked(int marked) {
                this.marked = marked;
            }
        }
    }

    /**
     * One reply. commentid ties it to the parent comment, owner is its author and replyto names
     * the user it answers.
     */
    public static class ListsBean {
        private String feedid;
        private String commentid;
        private String replyid;
        private String content;
        private long create_time;
        private ReplyListEntity.ListsBean.InteractBeanX interact;
        private ReplyListEntity.ListsBean.OwnerBeanX owner;
        private ReplyListEntity.ListsBean.ReplytoBean replyto;
        /**
         * Plain boolean flags that default to false. They are read and written only through
         * isSign/setSign and isColorSign/setColorSign, and nothing in this class derives them.
         */
        private boolean sign;
        private boolean isColorSign;

        public boolean isColorSign() {
            return isColorSign;
        }

        public void setColorSign(boolean colorSign) {
            isColorSign = colorSign;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public String getFeedid() {
            return feedid;
        }

        public void setFeedid(String feedid) {
            this.feedid = feedid;
        }

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getReplyid() {
            return replyid;
        }

        public void setReplyid(String replyid) {
            this.replyid = replyid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public ReplyListEntity.ListsBean.InteractBeanX getInteract() {
            return interact;
        }

        public void setInteract(ReplyListEntity.ListsBean.InteractBeanX interact) {
            this.interact = interact;
        }

        public ReplyListEntity.ListsBean.OwnerBeanX getOwner() {
            return owner;
        }

        public void setOwner(ReplyListEntity.ListsBean.OwnerBeanX owner) {
            this.owner = owner;
        }

        public ReplyListEntity.ListsBean.ReplytoBean getReplyto() {
            return replyto;
        }

        public void setReplyto(ReplyListEntity.ListsBean.ReplytoBean replyto) {
            this.replyto = replyto;
        }

        /**
         * Counters for a single reply, shaped like InteractBean but a separate type. The
         * two-argument constructor builds one without a response; for example, new
         * InteractBeanX(0, 0) holds zero for both counts.
         */
        public static class InteractBeanX {
            /**
             * like_count : 1
             * marked : 0
             */

            private int like_count;
            private int marked;

            public InteractBeanX() {
            }

            public InteractBeanX(int like_count, int marked) {
                this.like_count = like_count;
                this.marked = marked;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getMarked() {
                return marked;
            }

            public void setMarked(int marked) {
                this.marked = marked;
            }
        }

        /**
         * Author of a reply. It carries an avatar, a VIP flag and VIP data that the owner type
         * built by switchFeedEntityOwner does not receive.
         */
        public static class OwnerBeanX {
            private String sweetid;
            private String name;
            private String avatar;
            private int approve_v;
            private VipEntity vip;

            public int getApprove_v() {
                return approve_v;
            }

            /**
             * Derived only from approve_v, and the vip field is never consulted. For example,
             * approve_v 1 gives true, while 0 or 2 gives false.
             */
            public boolean isVip() {
                return approve_v == 1;
            }

            public OwnerBeanX() {
            }

            /**
             * Builds an author locally. approve_v stays 0, so isVip() returns false, and vip stays
             * null.
             */
            public OwnerBeanX(String sweetid, String name, String avatar) {
                this.sweetid = sweetid;
                this.name = name;
                this.avatar = avatar;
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

            public VipEntity getVip() {
                return vip;
            }

            public void setVip(VipEntity vip) {
                this.vip = vip;
            }
        }

        /**
         * The user a reply answers, identified only by sweetid and display name.
         */
        public static class ReplytoBean {
            private String sweetid;
            private String name;

            public ReplytoBean() {
            }

            public ReplytoBean(String sweetid, String name) {
                this.sweetid = sweetid;
                this.name = name;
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
        }
        /**
         * Copies only name and sweetid into a new feed owner. Avatar, approve_v and vip are not
         * carried over, so the result keeps the OwnerBean defaults for those. A null input returns
         * null rather than an empty owner.
         */
        public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(ReplyListEntity.ListsBean.OwnerBeanX ownerBeanX){
            if (ownerBeanX == null) {
                return null;
            }
            FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
            ownerBean.setName(ownerBeanX.getName());
            ownerBean.setSweetid(ownerBeanX.getSweetid());
            return ownerBean;
        }
    }
}
