/*
 * Holds an account-check result as int flags plus a sweetid string. Callers compare the ints
 * themselves, because no getter here turns them into booleans.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class CheckAccountResult extends BaseClassTModel<CheckAccountResult> {

    /**
     * Kept as an int rather than a boolean, so whatever value was parsed is preserved as is.
     */
    private int match_sweetid;

    private String sweetid;

    public int getMatch_sweetid() {
        return match_sweetid;
    }

    public String getSweetid() {
        return sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }

    public void setMatch_sweetid(int match_sweetid) {
        this.match_sweetid = match_sweetid;
    }

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public int getHas_password() {
        return has_password;
    }

    public void setHas_password(int has_password) {
        this.has_password = has_password;
    }

    // 是否已注册
    private int has_account;
    // 是否已设置密码
    private int has_password;
}
