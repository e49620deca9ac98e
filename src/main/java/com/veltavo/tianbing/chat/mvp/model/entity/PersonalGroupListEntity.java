/*
 * Response bean listing the signed-in user's groups. Each entry reuses the member-summary bean of
 * ConvGroupInfoEntity for its count and first members. All classes are Serializable so the list
 * can be passed by Java serialization.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/** The groups the signed-in user is in ({@code group/personal/lists}); typed on itself. */
public class PersonalGroupListEntity extends BaseClassTModel<PersonalGroupListEntity> implements Serializable {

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

    /** One group of the list. */
    public static class ListsBean implements Serializable {
        /**
         * Group id, the same key ConvGroupInfoEntity uses.
         */
        private String groupid;
        private String name;
        private String avatar;
        /**
         * Starts empty rather than null, so getSign returns a string unless something sets null.
         */
        private String sign = "";
        /**
         * Total count plus some members. The count can exceed the list's size.
         */
        private ConvGroupInfoEntity.MembersBean members;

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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public ConvGroupInfoEntity.MembersBean getMembers() {
            return members;
        }

        public void setMembers(ConvGroupInfoEntity.MembersBean members) {
            this.members = members;
        }
    }
}
