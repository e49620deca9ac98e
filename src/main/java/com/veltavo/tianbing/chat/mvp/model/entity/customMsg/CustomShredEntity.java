/*
 * Binds one short-post share with several pictures: body holds the card's title, brief, tap target
 * and author, and body.image holds a picture count with a list of poster URLs. Fields bind by
 * name; the goto key is stored in gotoX because goto is reserved in Java. Every nested type is
 * Serializable so the entity can be serialized as a whole.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.List;

/** A shared short post with pictures (custom message "type8"). */
public class CustomShredEntity implements Serializable {

    /**
     * Kept as received, not checked against the short-post kind.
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
        private ImageBean image;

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

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        /** The pictures and their count. */
        public static class ImageBean implements Serializable {

            /**
             * Stored separately from lists and never derived from it, so it need not equal
             * lists.size(): a post counted as 9 may carry only three posters, and a reader
             * choosing one over the other gets different numbers.
             */
            private int count;
            /**
             * Null if the key is absent; entries keep the order they arrived in.
             */
            private List<PosterBean> lists;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<PosterBean> getLists() {
                return lists;
            }

            public void setLists(List<PosterBean> lists) {
                this.lists = lists;
            }
        }
    }

    /** The author of the shared item. */
    public static class OwnerBean implements Serializable {

        private String sweetid;
        private String name;
        private String avatar;
        /**
         * Primitive, so an omitted key reads 0.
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

        /**
         * Each poster is this class's own PosterBean, not interchangeable in type with the other
         * card entities' posters.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
