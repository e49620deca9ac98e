/*
 * Lists guide flags by id. A caller finds the entry with the wanted guideid and reads show to
 * decide whether to display that guide.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * Which in-app guides to show ({@code common/config/guide}); typed on itself so the base model
 * carries it as payload.
 */
public class ConfigGuideEntity extends BaseClassTModel<ConfigGuideEntity> {

    /**
     * Not defaulted, so this is null when the answer has no list.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One guide by id; {@code show} 1 means show it.
     */
    public static class ListsBean {

        private String guideid;
        private int show;

        public String getGuideid() {
            return guideid;
        }

        public int getShow() {
            return show;
        }
    }
}
