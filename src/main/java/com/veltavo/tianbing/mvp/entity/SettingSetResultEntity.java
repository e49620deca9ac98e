/*
 * Holds the server's view of the user's settings after a change: notification switches in
 * NoticeBean and a privacy switch in PrivacyBean. Every switch is a plain int. The sample above
 * shows each one as 1, and this class gives the values no meaning of its own. Either group is null
 * if the response omits it.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class SettingSetResultEntity extends BaseClassTModel<SettingSetResultEntity>{

    /**
     * notice : {"favorited":1,"commented":1,"comment_liked":1}
     * privacy : {"show_favorite":1}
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

    /**
     * Privacy switch group, holding a single int.
     */
    public static class PrivacyBean {
        /**
         * show_favorite : 1
         */

        private int show_favorite;

        public int getShow_favorite() {
            return show_favorite;
        }

        public void setShow_favorite(int show_favorite) {
            this.show_favorite = show_favorite;
        }
    }

    /**
     * Notification switches. The sample above lists only three keys, but two more fields are
     * mapped.
     */
    public static class NoticeBean {
        /**
         * favorited : 1
         * commented : 1
         * comment_liked : 1
         */

        private int favorited;
        private int commented;
        private int comment_liked;

        /**
         * followed and new_follow_feed do not appear in the sample. If the server leaves them out
         * they read 0, which cannot be told apart from an explicit 0.
         */
        private int followed;

        private int new_follow_feed;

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
    }
}
