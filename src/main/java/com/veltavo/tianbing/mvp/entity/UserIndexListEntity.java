/*
 * Wraps the friend list as a list of UserIndexEntity, read through its one getter; each friend's
 * fields live in UserIndexEntity.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * The user's friends ({@code user/relation/friendlist}) for the pickers of chats, groups, mentions
 * and VIP gifts. Typed on itself so the base model carries it as payload; also cached locally
 * under "friends_list".
 */
public class UserIndexListEntity extends BaseClassTModel<UserIndexListEntity> {

    private List<UserIndexEntity> lists;

    public List<UserIndexEntity> getLists() {
        return lists;
    }
}
