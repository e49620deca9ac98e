/*
 * Holds wallet data: an id string, an int sugar value, a double cash value and a nested
 * StatusSettingBean with two int settings. Fields use the snake_case names of the data that fills
 * them, and any field not filled stays at its Java default, so status_setting can be null.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class WalletInfoEntity extends BaseClassTModel<WalletInfoEntity> {

    private String sweetid;
    private int sugar;
    private double cash;
    private StatusSettingBean status_setting;

    public String getSweetid() {
        return sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }

    public int getSugar() {
        return sugar;
    }

    public void setSugar(int sugar) {
        this.sugar = sugar;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public StatusSettingBean getStatus_setting() {
        return status_setting;
    }

    public void setStatus_setting(StatusSettingBean status_setting) {
        this.status_setting = status_setting;
    }

    /**
     * Two int settings; nothing here interprets their values, so the code that reads them decides
     * which numbers allow buying or cashing out.
     */
    public static class StatusSettingBean {
        private int allow_buy;
        private int allow_cashout;

        public int getAllow_buy() {
            return allow_buy;
        }

        public void setAllow_buy(int allow_buy) {
            this.allow_buy = allow_buy;
        }

        public int getAllow_cashout() {
            return allow_cashout;
        }

        public void setAllow_cashout(int allow_cashout) {
            this.allow_cashout = allow_cashout;
        }
    }
}
