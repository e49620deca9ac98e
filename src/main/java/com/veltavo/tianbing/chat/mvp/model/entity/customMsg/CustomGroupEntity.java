/*
 * Binds a group-card custom message: body carries the group's id, name and avatar, a separate
 * title line, the owner's profile and a member count. Fields bind by name through the accessors,
 * and every nested type is Serializable so the card can be serialized whole. Unlike the
 * content-share cards it has no goto key; the group is identified by groupid.
 */
package com.veltavo.tianbing.chat.mvp.model.entity.customMsg;

import java.io.Serializable;

/** A group card (custom message "type4"): tap to ask to join. */
public class CustomGroupEntity implements Serializable {

    /**
     * Stored as received; nothing checks it names the group-card kind.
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
        /**
         * The only field here that identifies the group; name and avatar are for display.
         */
        private String groupid;
        private String name;
        private String avatar;
        private OwnerBean owner;
        /**
         * An object wrapping the count rather than a bare number; if the object is absent this is
         * null, so reading the count needs a check first.
         */
        private MembersBean members;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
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

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public MembersBean getMembers() {
            return members;
        }

        public void setMembers(MembersBean members) {
            this.members = members;
        }

        /** The member count. */
        public static class MembersBean implements Serializable {

            /**
             * Primitive, so a members object without count reads 0.
             */
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /** The author of the shared item. */
    public static class OwnerBean implements Serializable {

        private String sweetid;
        private String name;
        private String avatar;
        /**
         * An int that defaults to 0 when the key is missing.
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
}
