/*
 * Models a page of comments and their replies. The outer object holds three counters and a list of
 * ListsBean comments, and each comment has an owner, interaction counts and nested ReplyListsBean
 * replies. Static helpers copy owner data from comment owners, reply owners and reply targets into
 * FeedEntity.ListsBean.OwnerBean, so feed code can work with one owner type. A Throwable field
 * lets the same type report a failure instead of data. Each class here implements Serializable.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

public class CommentReplyEntity extends BaseClassTModel<CommentReplyEntity> implements Serializable {

    /**
     * Lets a failure travel through the same type as a successful result. Only the Throwable
     * constructor or setT set it; otherwise it is null.
     */
    private Throwable t;
    /**
     * index, count and remain are stored as given. Nothing in this class checks or relates them.
     */
    private int index;
    private int count;
    private int remain;
    private List<ListsBean> lists;

    /**
     * Error form: the counters stay 0 and lists stays null, so callers should test getT before
     * reading the data.
     */
    public CommentReplyEntity(Throwable t) {
        this.t = t;
    }

    /**
     * Leaves lists null rather than empty, so readers must handle null.
     */
    public CommentReplyEntity() {
    }

    public Throwable getT() {
        return t;
    }

    public void setT(Throwable t) {
        this.t = t;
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

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One top-level comment with its author, counters and inline replies.
     */
    public static class ListsBean implements Serializable {
        /**
         * Defaults to false, and only isSign and setSign touch it in this class.
         */
        private boolean sign;

        private String commentid;
        private String feedid;
        private String content;
        /**
         * Stored as a long, and this class does not convert it.
         */
        private long create_time;
        private OwnerBean owner;
        private InteractBean interact;
        /**
         * May be null. Each element's owner and replyto can be turned into feed owners with the
         * switchFeedEntityOwner overloads.
         */
        private List<ReplyListsBean> reply_lists;

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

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

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public InteractBean getInteract() {
            return interact;
        }

        public void setInteract(InteractBean interact) {
            this.interact = interact;
        }

        public List<ReplyListsBean> getReply_lists() {
            return reply_lists;
        }

        public void setReply_lists(List<ReplyListsBean> reply_lists) {
            this.reply_lists = reply_lists;
        }

        // 转换为 FeedEntity.ListsBean.OwnerBean
        public static FeedEntity.ListsBean.OwnerBean switchOwner(OwnerBean owner) {
            // Copies sweetid, name, avatar and approve_v only; vip is not carried over. owner must
            // be non-null, because its getters are called directly.
            FeedEntity.ListsBean.OwnerBean bean = new FeedEntity.ListsBean.OwnerBean();
            bean.setSweetid(owner.getSweetid());
            bean.setName(owner.getName());
            bean.setAvatar(owner.getAvatar());
            bean.setApprove_v(owner.getApprove_v());
            return bean;
        }

        /**
         * Author of a comment, holding a plain approval int and an optional VipEntity.
         */
        public static class OwnerBean implements Serializable {

            private String sweetid;
            private String name;
            private String avatar;
            private int approve_v;
            private VipEntity vip;

            public OwnerBean() {
            }


            /**
             * approve_v stays 0 and vip stays null, so isVip returns false for owners built this
             * way.
             */
            public OwnerBean(String sweetid, String name, String avatar) {
                this.sweetid = sweetid;
                this.name = name;
                this.avatar = avatar;
            }

            public int getApprove_v() {
                return approve_v;
            }

            public void setApprove_v(int approve_v) {
                this.approve_v = approve_v;
            }

            /**
             * True only when approve_v equals exactly 1. It ignores the vip field, so an owner
             * with a VipEntity but approve_v 0 reports false.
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
         * Per-comment counters that the app can adjust in place after a like or reply, without
         * refetching.
         */
        public static class InteractBean implements Serializable {

            private int like_count;
            private int reply_count;
            /**
             * Plain int, and nothing here interprets it.
             */
            private int marked;

            public InteractBean() {
            }

            public InteractBean(int like_count, int reply_count, int marked) {
                this.like_count = like_count;
                this.reply_count = reply_count;
                this.marked = marked;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            /**
             * Adds a signed delta: like_count 5 with add -1 gives 4. No clamp is applied, so 0
             * plus -1 gives -1.
             */
            public void changeLikeCount(int add) {
                this.like_count = this.like_count + add;
            }

            public int getReply_count() {
                return reply_count;
            }

            public void setReply_count(int reply_count) {
                this.reply_count = reply_count;
            }

            /**
             * Same arithmetic as changeLikeCount but on reply_count: 2 plus 1 gives 3.
             */
            public void changeReplyount(int add) {
                this.reply_count = this.reply_count + add;
            }

            public int getMarked() {
                return marked;
            }

            public void setMarked(int marked) {
                this.marked = marked;
            }
        }

        /**
         * One reply under a comment. owner is who wrote it and replyto is who it answers.
         */
        public static class ReplyListsBean implements Serializable {

            private String feedid;
            private String commentid;
            private String replyid;
            private String content;
            private OwnerBeanX owner;
            private ReplytoBean replyto;

            /**
             * Includes owner and replyto through their own toString methods, so nested values
             * print in full, and null prints as null.
             */
            @Override
            public String toString() {
                return "ReplyListsBean{" +
                        "feedid='" + feedid + '\'' +
                        ", commentid='" + commentid + '\'' +
                        ", replyid='" + replyid + '\'' +
                        ", content='" + content + '\'' +
                        ", owner=" + owner +
                        ", replyto=" + replyto +
                        '}';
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

            public OwnerBeanX getOwner() {
                return owner;
            }

            public void setOwner(OwnerBeanX owner) {
                this.owner = owner;
            }

            public ReplytoBean getReplyto() {
                return replyto;
            }

            public void setReplyto(ReplytoBean replyto) {
                this.replyto = replyto;
            }

            //转换owner 转换为 FeedEntity.ListsBean.OwnerBean

            public static FeedEntity.ListsBean.OwnerBean  switchFeedEntityOwner(OwnerBeanX  beanX ) {
                // Copies only sweetid and name, because OwnerBeanX has no more. The result's
                // avatar stays null and approve_v stays 0.
                FeedEntity.ListsBean.OwnerBean bean = new FeedEntity.ListsBean.OwnerBean();
                bean.setSweetid(beanX.getSweetid());
                bean.setName(beanX.getName());
                return bean ;
            }

            /**
             * Wraps the target in an OwnerBeanX so that both overloads share a single copy path.
             * replyto must be non-null.
             */
            public static FeedEntity.ListsBean.OwnerBean  switchFeedEntityOwner(ReplytoBean  replyto ) {
                return switchFeedEntityOwner(new OwnerBeanX(replyto.getSweetid(), replyto.getName()));
            }
            /**
             * Reply author reduced to sweetid and name, used by the first switchFeedEntityOwner
             * overload.
             */
            public static class OwnerBeanX implements Serializable {

                private String sweetid;
                private String name;

                public OwnerBeanX(String sweetid, String name) {
                    this.sweetid = sweetid;
                    this.name = name;
                }

                public OwnerBeanX() {
                }

                @Override
                public String toString() {
                    return "OwnerBeanX{" +
                            "sweetid='" + sweetid + '\'' +
                            ", name='" + name + '\'' +
                            '}';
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
             * Same two fields as OwnerBeanX but a separate type, so it goes through the wrapping
             * overload above.
             */
            public static class ReplytoBean implements Serializable {

                private String sweetid;
                private String name;

                public ReplytoBean() {
                }

                public ReplytoBean(String sweetid, String name) {
                    this.sweetid = sweetid;
                    this.name = name;
                }

                @Override
                public String toString() {
                    return "ReplytoBean{" +
                            "sweetid='" + sweetid + '\'' +
                            ", name='" + name + '\'' +
                            '}';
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
        }

    }
}
