/*
 * Carries the four strings of an outward share card. Every field has a getter and a setter, and
 * the Serializable marker lets the whole card be passed on by Java serialization.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;

/**
 * What to share outside the app (user/share/third): title, text, icon and link.
 */
public class ShareDataEntity extends BaseClassTModel<ShareDataEntity> implements Serializable {

    private String title;
    private String desc;
    /**
     * An image address as a String, not a resource id.
     */
    private String icon;
    /**
     * The address the shared card opens; the underscore in the key carries into getAction_url and
     * setAction_url.
     */
    private String action_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }
}
