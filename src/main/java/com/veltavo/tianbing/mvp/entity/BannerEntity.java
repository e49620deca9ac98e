/*
 * Carries the home banner list as getter and setter beans. Both the outer entity and each entry
 * implement Serializable, and the nested ListsBean has to as well for the list to serialize along
 * with its owner.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图 (feed/banner/lists): each entry has a poster, a link and a title.
 */
public class BannerEntity extends BaseClassTModel<BannerEntity> implements Serializable {

    /**
     * No empty default is supplied, so this stays null until it is set or filled.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Stores the caller's list reference itself, without copying it. Later changes to that list
     * show through here.
     */
    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /** One banner: image URL, the link it opens, and the page title. */
    public static class ListsBean implements Serializable {
        private String bannerid;
        private String poster;
        private String action_url;
        private String title;

        public String getBannerid() {
            return bannerid;
        }

        public void setBannerid(String bannerid) {
            this.bannerid = bannerid;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
