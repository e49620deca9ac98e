/*
 * Response bean for the user's added emoji, whose ListsBean also serves as a chat message body. It
 * has setters so a parser can fill it, keeps width and height, and is Serializable for local
 * storage.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own added emoji ({@code message/emoji/lists}); typed on itself so the base model
 * carries it as payload. Also cached locally under "defined_emoji".
 */
public class EmojiListsEntity extends BaseClassTModel<EmojiListsEntity> {

    /**
     * Null when the response has no list.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One emoji picture; also the body of an emoji/picture chat message, so it has setters for
     * fastjson and keeps the picture size.
     */
    public static class ListsBean implements Serializable {

        /**
         * Emoji id as the server gives it.
         */
        private String id;
        /**
         * Picture address.
         */
        private String source_url;
        /**
         * Animated flag, read through is_animate() and written through setIs_animate.
         */
        private boolean is_animate;
        /**
         * Picture width as sent.
         */
        private int w;
        /**
         * Picture height as sent.
         */
        private int h;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        /**
         * True for an animated (GIF) emoji.
         */
        public boolean is_animate() {
            // Named is_animate(), not isIs_animate(), so tools that find properties by bean naming
            // may not pair it with its setter.
            return is_animate;
        }

        public void setIs_animate(boolean is_animate) {
            this.is_animate = is_animate;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }
    }
}
