/*
 * Pairs an app user with the IM account name used when mentioning that user. Serializable so it
 * can be kept inside ChatDraftEntity.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.UserIndexEntity;

import java.io.Serializable;

/** A member @-mentioned in a group message: the app's user and that user's IM (JMessage) name. */
public class GroupArteEntity implements Serializable {

    /**
     * The app's own user record.
     */
    private UserIndexEntity ourUserInfo;
    /**
     * IM account name, the one the IM side needs for the mention.
     */
    private String jgUserName;

    public GroupArteEntity(UserIndexEntity ourUserInfo, String jgUserName) {
        this.ourUserInfo = ourUserInfo;
        this.jgUserName = jgUserName;
    }

    public UserIndexEntity getOurUserInfo() {
        return ourUserInfo;
    }

    public String getJgUserName() {
        return jgUserName;
    }
}
