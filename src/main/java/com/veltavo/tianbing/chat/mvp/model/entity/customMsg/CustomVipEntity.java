/*
 * Binds a notice message whose body has only a title and a brief, with no author, picture or tap
 * target; both texts are null when their keys are absent.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import java.io.Serializable;

/** A VIP notice (custom message "type14"). */
public class CustomVipEntity implements Serializable {

    /**
     * Kept as received; not checked against the notice kind.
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
    }
}
