/*
 * Holds the group id and sweet id of a confirmed join request, read from the base model's payload.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/** Answer of {@code group/member/applyconfirm}: the confirmed request, typed on itself. */
public class ApplyJoinGroupEntity extends BaseClassTModel<ApplyJoinGroupEntity> {

    /**
     * Group the request was for.
     */
    private String groupid;
    /**
     * Sweet id of the user the request concerns.
     */
    private String sweetid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getSweetid() {
        return sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }
}
