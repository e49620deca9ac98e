/*
 * Binds one video share: body holds the card's title, brief, tap target and author, and body.video
 * holds a poster and an interact object with the length. Fields bind by name through the
 * accessors, goto being mapped onto gotoX because goto is reserved in Java. All nested types are
 * Serializable so serializing the entity as a whole succeeds.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

/** A shared video (custom message "type9"). */
public class CustomVideoEntity implements Serializable {

    /**
     * Stored as received; nothing here checks it names the video kind.
     */
    private String type;
    private BodyBean body;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /** What the card shows. */
    public static class BodyBean implements Serializable {

        private String title;
        private String brief;
        /** Where a tap leads (the app's goto link). */
        @JSONField(name = "goto")
        private String gotoX;
        private OwnerBean owner;
        /**
         * VideoBean is nested in BodyBean, whereas PosterBean and InteractBean sit at the top of
         * this class; any absent object along body.video.interact leaves null, so each step needs
         * a check.
         */
        private VideoBean video;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getGotoX() {
            return gotoX;
        }

        public void setGotoX(String gotoX) {
            this.gotoX = gotoX;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /** The video's cover and length. */
        public static class VideoBean implements Serializable {

            /**
             * Holds only a cover and a length; unlike the audio card's bean it has no title of its
             * own, so the card title comes from body.
             */
            private PosterBean poster;
            private InteractBean interact;

            public PosterBean getPoster() {
                return poster;
            }

            public void setPoster(PosterBean poster) {
                this.poster = poster;
            }

            public InteractBean getInteract() {
                return interact;
            }

            public void setInteract(InteractBean interact) {
                this.interact = interact;
            }
        }
    }

    /** The author of the shared item. */
    public static class OwnerBean implements Serializable {

        private String sweetid;
        private String name;
        private String avatar;
        /**
         * An int, so a missing key leaves 0 instead of null.
         */
        private int approve_v;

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

        public int getApprove_v() {
            return approve_v;
        }

        public void setApprove_v(int approve_v) {
            this.approve_v = approve_v;
        }
    }

    /** A picture. */
    public static class PosterBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** The video's length as text. */
    public static class InteractBean implements Serializable {

        /**
         * Already text, unlike the audio card's numeric length, so it is shown as given and cannot
         * be summed or compared as a number without parsing.
         */
        private String length_timeStr;

        public String getLength_timeStr() {
            return length_timeStr;
        }

        public void setLength_timeStr(String length_timeStr) {
            this.length_timeStr = length_timeStr;
        }
    }
}
