/*
 * Holds one relation string with a getter only, so nothing in this class changes it after the
 * object is built.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * Answer of a follow or unfollow ({@code user/relation/{action}}): the relation to that user
 * afterwards (e.g. "none", "follow", "fans", "both"). Typed on itself so the base model carries
 * it as payload.
 */
public class FollowResultEntity extends BaseClassTModel<FollowResultEntity> {

    private String relation;

    public String getRelation() {
        return relation;
    }
}
