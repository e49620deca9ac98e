/*
 * Response bean whose payload is a list of chat partners, each with a nested settings bean. The
 * nested classes have getters only, so code here can read a partner but never change one. They are
 * Serializable so a partner can be passed on by Java serialization. Field names follow the JSON
 * keys.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.VipEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * Profiles of chat partners, asked by sweet id or by IM user name
 * ({@code message/conversation/userinfo}); typed on itself so the base model carries it as payload.
 */
public class ConvUserInfoEntity extends BaseClassTModel<ConvUserInfoEntity> {

    /**
     * Null or empty when none of the asked users was found.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One chat partner: sweet id, IM user name, profile, relation to the current user and the
     * chat settings for this conversation.
     */
    public static class ListsBean implements Serializable {

        /**
         * App user id; username is the IM account name, so either key can match a conversation.
         */
        private String sweetid;
        private String username;
        private String name;
        private String avatar;
        private String sign;
        /**
         * Relation to the current user as a string the server defines.
         */
        private String relation;
        /**
         * Verification mark, as the server sends it.
         */
        private int approve_v;
        /**
         * Membership info, or null when not sent.
         */
        private VipEntity vip;
        /**
         * Null when the answer carries no settings.
         */
        private SettingBean setting;

        public String getSweetid() {
            return sweetid;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSign() {
            return sign;
        }

        public String getRelation() {
            return relation;
        }

        public int getApprove_v() {
            return approve_v;
        }

        public VipEntity getVip() {
            return vip;
        }

        public SettingBean getSetting() {
            return setting;
        }

        /**
         * Conversation flags, 1 meaning set: {@code blocked} the partner blocked me, {@code block}
         * I blocked the partner, {@code push_slient} notifications muted.
         */
        public static class SettingBean implements Serializable {

            /**
             * Both blocked and block can be 1 at once, meaning each side blocked the other.
             */
            private int blocked;
            private int block;
            private int push_slient;

            public int getBlocked() {
                return blocked;
            }

            public int getBlock() {
                return block;
            }

            public int getPush_slient() {
                return push_slient;
            }
        }
    }
}
