package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/** A group's profile as an update carries it: the same fields as {@link ConvGroupInfoEntity}. */
public class UpdateGroupInfoEntity extends BaseClassTModel<UpdateGroupInfoEntity.DataBean> {

    /** The group's profile. */
    public static class DataBean extends ConvGroupInfoEntity {
    }
}
