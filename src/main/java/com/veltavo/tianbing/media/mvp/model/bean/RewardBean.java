/*
 * Holds reward data: a total, an entry with a status code and a description, and the list of users
 * with each one's avatar, verification value and send total. It has no conversion logic. The
 * getters and setters read and write the fields directly, and getUser_lists returns the stored
 * list itself.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 奖励人员 </p>
 */
public class RewardBean implements Serializable {
    /**
     * total
     */
    private int total;
    /**
     * entry
     */
    private EntryBean entry;
    /**
     * user_lists
     */
    private List<UserListsBean> user_lists;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public EntryBean getEntry() {
        return entry;
    }

    public void setEntry(EntryBean entry) {
        this.entry = entry;
    }

    public List<UserListsBean> getUser_lists() {
        return user_lists;
    }

    public void setUser_lists(List<UserListsBean> user_lists) {
        this.user_lists = user_lists;
    }

    /**
     * The nested beans implement Serializable too, because Java serialization of a RewardBean
     * throws NotSerializableException if any object it refers to is not serializable.
     */
    public static class EntryBean implements Serializable {
        /**
         * status
         */
        private int status;
        /**
         * desc
         */
        private String desc;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One user entry in user_lists, with an id, an avatar, approve_v and the total that user sent.
     */
    public static class UserListsBean implements Serializable {
        /**
         * sweetid
         */
        private String sweetid;
        /**
         * avatar
         */
        private String avatar;
        /**
         * approve_v
         */
        private int approve_v;
        /**
         * Per-user amount held as an int, like the top-level total.
         */
        private int send_total;


        public String getSweetid() {
            return sweetid;
        }

        public void setSweetid(String sweetid) {
            this.sweetid = sweetid;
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


        public int getSend_total() {
            return send_total;
        }

        public void setSend_total(int send_total) {
            this.send_total = send_total;
        }
    }
}
