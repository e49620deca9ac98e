/*
 * Holds a list of group profiles, each entry a ConvGroupInfoEntity subclass that adds no fields; a
 * missing lists key leaves getLists null, not empty.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/** Short profiles of several groups ({@code group/profile/simpleinfo}); typed on itself. */
public class SimpleGroupInfoEntity extends BaseClassTModel<SimpleGroupInfoEntity> implements Serializable {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /** One group: its profile without the member list. */
    public static class ListsBean extends ConvGroupInfoEntity {
    }
}
