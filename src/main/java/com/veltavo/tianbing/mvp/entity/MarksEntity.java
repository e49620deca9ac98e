/*
 * Holds one entry of the "mine" page marks list: a title, a target string in gotoX and an optional
 * badge text.
 */
package com.veltavo.tianbing.mvp.entity;

/**
 * 我的 -- 标记项实体类
 */
public class MarksEntity {

    private String title;
    private String gotoX;
    private String badge_t;

    public MarksEntity(String title, String gotoX, String badge_t) {
        this.title = title;
        this.gotoX = gotoX;
        this.badge_t = badge_t;
    }

    /**
     * The two-argument form leaves badge_t null, for entries shown without a badge.
     */
    public MarksEntity(String title, String gotoX) {
        this.title = title;
        this.gotoX = gotoX;
    }

    public String getBadge_t() {
        return badge_t;
    }

    public void setBadge_t(String badge_t) {
        this.badge_t = badge_t;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGotoX() {
        return gotoX;
    }

    public void setGotoX(String gotoX) {
        this.gotoX = gotoX;
    }
}
