/*
 * The base model is typed on DataBean, not on the class itself, so the paging counters and the
 * user list sit in that inner bean and the outer class adds nothing. Each ListsBean carries the
 * public profile of one user who was found, plus VIP data.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * A page of users found by a search ({@code search/global/user}) with the next paging cursor.
 */
public class UserSearchEntity extends BaseClassTModel<UserSearchEntity.DataBean> {

    public static class DataBean {
        private int index;
        private int count;
        /**
         * How many follow after this page, read together with index and count.
         */
        private int remain;
        private List<ListsBean> lists;

        public int getIndex() {
            return index;
        }

        public int getCount() {
            return count;
        }

        public int getRemain() {
            return remain;
        }

        public List<ListsBean> getLists() {
            return lists;
        }
    }

    /**
     * Declared at the top level of the class rather than inside DataBean, yet DataBean's list
     * refers to it by the simple name ListsBean.
     */
    public static class ListsBean {
        private String sweetid;
        private String name;
        /**
         * An int flag, passed on unchanged.
         */
        private int approve_v;
        private String sign;
        private String avatar;
        private VipEntity vip;

        public String getSweetid() {
            return sweetid;
        }

        public String getName() {
            return name;
        }

        public int getApprove_v() {
            return approve_v;
        }

        public String getSign() {
            return sign;
        }

        public String getAvatar() {
            return avatar;
        }

        public VipEntity getVip() {
            return vip;
        }
    }
}
