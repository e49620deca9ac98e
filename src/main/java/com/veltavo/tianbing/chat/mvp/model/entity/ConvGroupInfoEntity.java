/*
 * Group profile bean filled from JSON, with nested owner, member-summary and settings beans.
 * Everything implements Serializable because Java serialization of the outer object writes every
 * field. A field type that is not Serializable would throw NotSerializableException. Field names
 * follow the JSON keys, underscores included, so renaming a field or accessor can stop it being
 * filled.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * A group's profile ({@code group/profile/info}, {@code group/profile/create}); typed on itself so
 * the base model carries it as its payload.
 */
public class ConvGroupInfoEntity extends BaseClassTModel<ConvGroupInfoEntity> implements Serializable {

    /**
     * Group id, the key used by the group requests.
     */
    private String groupid;
    private String name;
    private String avatar;
    /** 0 normal, other values: dismissed or blocked. */
    private int status;
    /**
     * Creation time exactly as the server sends it.
     */
    private long create_time;
    /**
     * Null when the answer carries no owner.
     */
    private OwnerBean owner;
    /**
     * A summary, not the full list: count is the total and lists holds only some members.
     */
    private MembersBean members;
    /**
     * Settings of the signed-in user, not group-wide ones.
     */
    private SettingBean setting;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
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

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    /** The group's owner. */
    public static class OwnerBean implements Serializable {
        /**
         * Owner's sweet id, comparable with a member's sweetid to tell whether that member owns
         * the group.
         */
        private String sweetid;
        private String name;
        private String avatar;
        /**
         * Verification mark of the owner, as the server sends it.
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

    /** Member count and the first members. */
    public static class MembersBean implements Serializable {
        /**
         * Total members, which can be larger than lists.size().
         */
        private int count;
        /**
         * The first members, possibly fewer than count, or null when the key is absent.
         */
        private List<ListsBean> lists;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /** One member. */
        public static class ListsBean implements Serializable {
            private String sweetid;
            private String name;
            private String avatar;
            private int approve_v;
            /**
             * Text about this member's interaction, shown as the server sends it.
             */
            private String interact_str;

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

            public String getInteract_str() {
                return interact_str;
            }

            public void setInteract_str(String interact_str) {
                this.interact_str = interact_str;
            }
        }
    }

    /** The signed-in user's settings for this group. */
    public static class SettingBean implements Serializable {
        /** 1 muted, 0 not. */
        private int push_slient;

        /**
         * Nonzero other than 1 is not described by the field comment.
         */
        public int getPush_slient() {
            return push_slient;
        }

        public void setPush_slient(int push_slient) {
            this.push_slient = push_slient;
        }
    }
}
