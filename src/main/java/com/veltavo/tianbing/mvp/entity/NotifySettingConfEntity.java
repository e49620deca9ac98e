/*
 * Carries notification and privacy settings as two nested beans, each of which implements
 * Parcelable. NoticeBean holds twelve int values and PrivacyBean holds one. Parceling each bean
 * depends on writeToParcel and the Parcel constructor handling the fields in the same order,
 * because Parcel values carry no names.
 */
package com.veltavo.tianbing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * 通知与隐私设置类
 */
public class NotifySettingConfEntity extends BaseClassTModel<NotifySettingConfEntity> {

    /**
     * Either section stays null until it is set, so readers should check before reading its
     * values.
     */
    private NoticeBean notice;
    private PrivacyBean privacy;

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public PrivacyBean getPrivacy() {
        return privacy;
    }

    public void setPrivacy(PrivacyBean privacy) {
        this.privacy = privacy;
    }

    public static class NoticeBean implements Parcelable {

        /**
         * Each value is a plain int whose meaning is left to the callers. A bean made with the
         * no-argument constructor starts with all twelve at 0.
         */
        private int favorited;
        private int commented;
        private int comment_liked;
        private int followed;
        private int new_follow_feed;
        private int mention_me;
        private int new_follow_feedshred;
        private int cake;
        private int reposted;
        private int im;
        private int feed_union;
        private int reward;

        public int getIm() {
            return im;
        }

        public void setIm(int im) {
            this.im = im;
        }

        public int getFeed_union() {
            return feed_union;
        }

        public void setFeed_union(int feed_union) {
            this.feed_union = feed_union;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getNew_follow_feedshred() {
            return new_follow_feedshred;
        }

        public void setNew_follow_feedshred(int new_follow_feedshred) {
            this.new_follow_feedshred = new_follow_feedshred;
        }

        public int getFavorited() {
            return favorited;
        }

        public void setFavorited(int favorited) {
            this.favorited = favorited;
        }

        public int getCommented() {
            return commented;
        }

        public void setCommented(int commented) {
            this.commented = commented;
        }

        public int getComment_liked() {
            return comment_liked;
        }

        public void setComment_liked(int comment_liked) {
            this.comment_liked = comment_liked;
        }

        public int getReposted() {
            return reposted;
        }

        public void setReposted(int reposted) {
            this.reposted = reposted;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getNew_follow_feed() {
            return new_follow_feed;
        }

        public void setNew_follow_feed(int new_follow_feed) {
            this.new_follow_feed = new_follow_feed;
        }

        public int getMention_me() {
            return mention_me;
        }

        public void setMention_me(int mention_me) {
            this.mention_me = mention_me;
        }

        public int getCake() {
            return cake;
        }

        public void setCake(int cake) {
            this.cake = cake;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only ints and no file descriptors.
            return 0;
        }

        /**
         * All twelve fields go into the parcel, in declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.favorited);
            dest.writeInt(this.commented);
            dest.writeInt(this.comment_liked);
            dest.writeInt(this.followed);
            dest.writeInt(this.new_follow_feed);
            dest.writeInt(this.mention_me);
            dest.writeInt(this.new_follow_feedshred);
            dest.writeInt(this.cake);
            dest.writeInt(this.reposted);
            dest.writeInt(this.im);
            dest.writeInt(this.feed_union);
            dest.writeInt(this.reward);
        }

        public NoticeBean() {
        }

        /**
         * Reads the twelve ints back in exactly the order writeToParcel wrote them. Adding or
         * moving a field means changing both methods at the same position, or every later value
         * lands in the wrong member. For example, swapping the followed and cake reads here would
         * put the written cake value into followed, and the followed value into cake.
         */
        protected NoticeBean(Parcel in) {
            this.favorited = in.readInt();
            this.commented = in.readInt();
            this.comment_liked = in.readInt();
            this.followed = in.readInt();
            this.new_follow_feed = in.readInt();
            this.mention_me = in.readInt();
            this.new_follow_feedshred = in.readInt();
            this.cake = in.readInt();
            this.reposted = in.readInt();
            this.im = in.readInt();
            this.feed_union = in.readInt();
            this.reward = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild beans. createFromParcel delegates to the
         * Parcel constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
            @Override
            public NoticeBean createFromParcel(Parcel source) {
                return new NoticeBean(source);
            }

            @Override
            public NoticeBean[] newArray(int size) {
                return new NoticeBean[size];
            }
        };
    }

    /**
     * Same Parcelable pattern with one int, show_favorite, written and read as a single value,
     * which defaults to 0.
     */
    public static class PrivacyBean implements Parcelable {

        private int show_favorite;

        public int getShow_favorite() {
            return show_favorite;
        }

        public void setShow_favorite(int show_favorite) {
            this.show_favorite = show_favorite;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.show_favorite);
        }

        public PrivacyBean() {
        }

        protected PrivacyBean(Parcel in) {
            this.show_favorite = in.readInt();
        }

        public static final Creator<PrivacyBean> CREATOR = new Creator<PrivacyBean>() {
            @Override
            public PrivacyBean createFromParcel(Parcel source) {
                return new PrivacyBean(source);
            }

            @Override
            public PrivacyBean[] newArray(int size) {
                return new PrivacyBean[size];
            }
        };
    }
}
