/*
 * Binds a command custom message whose body names an action and keeps its payload as a raw JSON
 * string. The payload is not parsed here; a handler decodes data into the bean for its action,
 * such as UserUpdateDataBean, which no field of this class refers to.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import java.io.Serializable;
import java.util.List;

/** A command message (custom message "cmd"): an action and its data as JSON. */
public class CustomCmdEntity implements Serializable {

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

    /** The action and its JSON data. */
    public static class BodyBean implements Serializable {

        private String action;
        private String data;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /** Data of a user update: whose profiles changed. */
    public static class UserUpdateDataBean implements Serializable {

        /**
         * Listed as received: duplicates are kept and an absent key leaves null.
         */
        private List<String> remoteids;

        public List<String> getRemoteids() {
            return remoteids;
        }

        public void setRemoteids(List<String> remoteids) {
            this.remoteids = remoteids;
        }
    }
}
