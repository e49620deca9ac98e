/*
 * One page of a member list with paging fields. Each request returns a page, with remain saying
 * whether to ask again and index saying from where. Classes are Serializable so the page can be
 * passed by Java serialization.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/** One page of a group's members ({@code group/member/lists}); typed on itself. */
public class GroupInfoEntity extends BaseClassTModel<GroupInfoEntity> implements Serializable {

    /**
     * Members of this page only.
     */
    private List<ListsBean> lists;
    /** 1 when more pages follow. */
    private int remain;
    /** Where the next page starts. */
    private int index;
    /** Page size. */
    private int count;
    /**
     * Total members, not this page's size. Example: with page size 20 and member_count 45, three
     * pages are needed, with remain 1 on the first two.
     */
    private int member_count;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    /** One member; {@code role} is "owner" or "member". */
    public static class ListsBean implements Serializable {
        /**
         * Member's sweet id.
         */
        private String sweetid;
        private String name;
        private String avatar;
        private String sign;
        /**
         * Verification mark, as the server sends it.
         */
        private int approve_v;
        /**
         * Compared as a string; any value other than "owner" is treated by callers as a plain
         * member.
         */
        private String role;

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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getApprove_v() {
            return approve_v;
        }

        public void setApprove_v(int approve_v) {
            this.approve_v = approve_v;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
