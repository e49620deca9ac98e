/*
 * Holds one logged-in account's session and profile data. It can be built in one step through the
 * all-arguments constructor, or built empty and filled through the setters. getSweetid returns ""
 * in place of a null or empty value, while every other getter returns its field unchanged.
 * toString prints every field for logging.
 */
package com.veltavo.tianbing.mvp.entity;

import android.text.TextUtils;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class LoginInfoEntity extends BaseClassTModel<LoginInfoEntity> {


    /**
     * A boxed Long that is public and can be null, unlike the other fields, which are private.
     */
    public Long id;
    private boolean activate;//true是新用户

    private String sweetid;
    private String sessionid;
    private String logintype;
    private long timestamp;
    private String avatar;
    private String name;
    private String sign;
    private String area;
    private String phone;
    private String origin_name;
    private String unionid;

    /**
     * Arguments are assigned in the same order as the fields are declared. Because several
     * adjacent parameters are Strings, swapping two of them at a call site still compiles.
     */
    public LoginInfoEntity(Long id, boolean activate, String sweetid, String sessionid, String logintype, long timestamp, String avatar, String name, String sign, String area, String phone, String origin_name, String unionid) {
        this.id = id;
        this.activate = activate;
        this.sweetid = sweetid;
        this.sessionid = sessionid;
        this.logintype = logintype;
        this.timestamp = timestamp;
        this.avatar = avatar;
        this.name = name;
        this.sign = sign;
        this.area = area;
        this.phone = phone;
        this.origin_name = origin_name;
        this.unionid = unionid;
    }

    /**
     * Leaves every String null, activate false and timestamp 0 until the setters run.
     */
    public LoginInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Named getActivate rather than isActivate, so bean tools that look for is-prefixed boolean
     * getters may not find this property.
     */
    public boolean getActivate() {
        return this.activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so callers get "" in either case and never
     * null. The raw field, and toString, can still hold null.
     */
    public String getSweetid() {
        return TextUtils.isEmpty(this.sweetid) ? "" : this.sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }

    public String getSessionid() {
        return this.sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getLogintype() {
        return this.logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrigin_name() {
        return this.origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    public String getUnionid() {
        return this.unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Reads the fields directly instead of going through the getters, so a null sweetid prints as
     * null here even though getSweetid returns "". Every field is printed, including sessionid and
     * phone.
     */
    @Override
    public String toString() {
        return "LoginInfoEntity{" +
                "id=" + id +
                ", activate=" + activate +
                ", sweetid='" + sweetid + '\'' +
                ", sessionid='" + sessionid + '\'' +
                ", logintype='" + logintype + '\'' +
                ", timestamp=" + timestamp +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", sign='" + sign + '\'' +
                ", area='" + area + '\'' +
                ", phone='" + phone + '\'' +
                ", origin_name='" + origin_name + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
