/*
 * Binds a group note message: the recipients list and a body of text plus parameters, all stored
 * exactly as parsed with no copying or checks.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import java.io.Serializable;
import java.util.List;

/** A group note (custom message "type11"), shown to the users of {@code to_user} or, when empty, to all. */
public class CustomNoteEntity implements Serializable {

    private String type;
    /**
     * Null when the key is absent, so readers must allow for null as well as an empty list.
     */
    private List<String> to_user;
    private BodyEntity body;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getTo_user() {
        return to_user;
    }

    public void setTo_user(List<String> to_user) {
        this.to_user = to_user;
    }

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    /** The note's text and its tappable parts. */
    public static class BodyEntity implements Serializable {

        private String text;
        /**
         * Elements are whatever objects the parser produced, so a reader must test each element's
         * type before casting.
         */
        private List<Object> params;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Object> getParams() {
            return params;
        }

        public void setParams(List<Object> params) {
            this.params = params;
        }
    }
}
