/*
 * One entry in the forward-target list. The type field tells which of the three holders is filled:
 * a conversation, a friend or a group. The other two stay null unless set.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.UserIndexEntity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A target of a forward: a recent conversation, a friend or a group, as {@code type} says; the
 * field of that kind is set.
 */
public class ForwardEntity {

    /**
     * Chooses which getter to read. Values are set by the list that builds the entry.
     */
    private int type;
    /**
     * Single conversation despite the plural name.
     */
    private Conversation conversations;
    /**
     * One friend, despite the plural name.
     */
    private UserIndexEntity userIndexListEntities;
    /**
     * One group, taken from the personal group list.
     */
    private PersonalGroupListEntity.ListsBean listsBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Conversation getConversations() {
        return conversations;
    }

    public void setConversations(Conversation conversations) {
        this.conversations = conversations;
    }

    public UserIndexEntity getUserIndexListEntities() {
        return userIndexListEntities;
    }

    public void setUserIndexListEntities(UserIndexEntity userIndexListEntities) {
        this.userIndexListEntities = userIndexListEntities;
    }

    public PersonalGroupListEntity.ListsBean getListsBean() {
        return listsBean;
    }

    public void setListsBean(PersonalGroupListEntity.ListsBean listsBean) {
        this.listsBean = listsBean;
    }
}
