/*
 * Models a message response: three int counters plus a list of ListsBean entries, each of which is
 * either a category row built locally or a notice filled from data whose keys match the field
 * names. ListsBean picks its adapter item type from its type string. It compares and hashes by
 * noticeid, so collection lookups such as contains or remove match on that id alone. It nests the
 * sender (FromUserBean) and tail (TailBean) objects, and switchFeedEntityOwner turns a sender into
 * the owner type used by FeedEntity.
 */
package com.veltavo.tianbing.mvp.entity;

import android.text.TextUtils;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMessageEntity extends BaseClassTModel<UserMessageEntity> {
    private int index;
    private int count;
    private int remain;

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

    /**
     * One message row; as a MultiItemEntity, its getItemType result chooses the layout a
     * multi-type adapter uses for it.
     */
    public static class ListsBean implements MultiItemEntity {
        /**
         * 消息分类
         */
        private String msgCategoryType;

        /**
         * 消息数量
         */
        private int count;

        /**
         * 消息提醒
         */
        private String msgTip;

        /**
         * 消息提醒图标
         */
        private int msgRes;

        /**
         * 是否签到
         */
        private boolean isSign;


        private String noticeid;
        private String type;
        private String from;
        private String to;
        private FromUserBean from_user;
        private long create_time;
        private String content;
        /**
         * The data key is "goto", which is a reserved word in Java and so cannot be used as the
         * field name.
         */
        @SerializedName("goto")
        private String gotoX;
        private String button;
        private TailBean tail;
        /**
         * 为 1 时表示碧信消息
         */
        private int isBixin;

        /**
         * Builds a category row with only the tip text, icon value and category set. Its noticeid
         * and type stay null, so getItemType returns 20, and equals returns false whenever such a
         * row is the argument.
         */
        public ListsBean(String msgTip, int msgRes, String msgCategoryType) {
            this.msgTip = msgTip;
            this.msgRes = msgRes;
            this.msgCategoryType = msgCategoryType;
        }

        /**
         * Leaves every field at its Java default so that setters or a data mapper can fill it
         * afterward.
         */
        public ListsBean() {
        }

        /**
         * Equality rests on noticeid alone: another ListsBean with the same noticeid string is
         * equal whatever its content or time, and an argument whose noticeid is null is never
         * equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ListsBean)) return false;
            ListsBean listsBean = (ListsBean) obj;
            if (listsBean.noticeid == null) return false;
            return listsBean.getNoticeid().equals(noticeid);
        }

        /**
         * Kept in step with equals, so beans equal by noticeid share a hash. A null or empty
         * noticeid falls back to the fixed value 33, so this method never dereferences null.
         */
        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(noticeid)) return 33;
            return noticeid.hashCode();
        }

        public String getMsgCategoryType() {
            return msgCategoryType;
        }

        public void setMsgCategoryType(String msgCategoryType) {
            this.msgCategoryType = msgCategoryType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getMsgTip() {
            return msgTip;
        }

        public void setMsgTip(String msgTip) {
            this.msgTip = msgTip;
        }

        public int getMsgRes() {
            return msgRes;
        }

        public void setMsgRes(int msgRes) {
            this.msgRes = msgRes;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public String getNoticeid() {
            return noticeid;
        }

        public void setNoticeid(String noticeid) {
            this.noticeid = noticeid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public FromUserBean getFrom_user() {
            return from_user;
        }

        public void setFrom_user(FromUserBean from_user) {
            this.from_user = from_user;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGotoX() {
            return gotoX;
        }

        public void setGotoX(String gotoX) {
            this.gotoX = gotoX;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public TailBean getTail() {
            return tail;
        }

        public void setTail(TailBean tail) {
            this.tail = tail;
        }

        public int getIsBixin() {
            return isBixin;
        }

        public void setIsBixin(int isBixin) {
            this.isBixin = isBixin;
        }

        /**
         * Boolean view of isBixin; any value other than 1, including the default 0, gives false.
         */
        public boolean isBiXin() {
            return this.isBixin == 1;
        }

        /**
         * Maps the type string to an adapter view type: "type1" gives 10, "type3" gives 40, and
         * anything else, null included, gives 20; for example "type2" yields 20. The constant is
         * on the left of equals so that a null type does not throw.
         */
        @Override
        public int getItemType() {
            if ("type1".equals(type)) {
                return 10;
            } else if ("type3".equals(type)) {
                return 40;
            }
            return 20;
        }

        public static class FromUserBean {
            private String sweetid;
            private String avatar;
            private String relation;
            private int approve_v;
            private VipEntity vip;

            public int getApprove_v() {
                return approve_v;
            }

            public void setApprove_v(int approve_v) {
                this.approve_v = approve_v;
            }

            /**
             * Reads approve_v rather than the vip object, so it is true only when approve_v is
             * exactly 1, whatever vip holds.
             */
            public boolean isVip() {
                return 1 == approve_v;
            }

            public String getSweetid() {
                return sweetid;
            }

            public void setSweetid(String sweetid) {
                this.sweetid = sweetid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public VipEntity getVip() {
                return vip;
            }

            public void setVip(VipEntity vip) {
                this.vip = vip;
            }
        }

        public static class TailBean {
            private String theme;
            private ResourceBean resource;

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public ResourceBean getResource() {
                return resource;
            }

            public void setResource(ResourceBean resource) {
                this.resource = resource;
            }

            public static class ResourceBean {
                private String text;
                /**
                 * The same "goto" key mapping as the outer gotoX, here for the link of the tail's
                 * resource.
                 */
                @SerializedName("goto")
                private String gotoX;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getGotoX() {
                    return gotoX;
                }

                public void setGotoX(String gotoX) {
                    this.gotoX = gotoX;
                }
            }
        }

        /**
         * Copies sweetid, avatar, relation and approve_v into a new FeedEntity owner. The vip
         * object is not carried over, and a null argument throws NullPointerException at the first
         * getter call.
         */
        public static FeedEntity.ListsBean.OwnerBean switchFeedEntityOwner(FromUserBean fromUserBean) {
            FeedEntity.ListsBean.OwnerBean ownerBean = new FeedEntity.ListsBean.OwnerBean();
            ownerBean.setSweetid(fromUserBean.getSweetid());
            ownerBean.setAvatar(fromUserBean.getAvatar());
            ownerBean.setRelation(fromUserBean.getRelation());
            ownerBean.setApprove_v(fromUserBean.getApprove_v());
            return ownerBean;
        }
    }

    /**
     * Entries of the response; null until they are set or filled, so an empty response and a
     * missing list look different.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

}
