/*
 * Holds the withdrawal account answer as getter-only fields, with nested beans for the real-name
 * record and the bound Alipay accounts. Nothing in these classes assigns a field, so every value
 * comes from however the object is built outside them, and a field left out stays at its Java
 * default.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/** Withdrawal account data: cash, the phone that receives the code, the real-name record and bound Alipay accounts. */
public class AccountInfoEntity extends BaseClassTModel<AccountInfoEntity> {

    /**
     * Held as a double, so the amount can carry fractional units such as cents.
     */
    private double cash;
    private String phone;
    /** The phone number masked for display. */
    private String phone_str;
    private String area_code;
    private IdentityAuthBean identity_auth;
    /**
     * Not initialized here, so it stays null unless the object is filled with a list. Check for
     * null before iterating.
     */
    private List<AlipayAccountBean> alipay_account;

    public double getCash() {
        return cash;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_str() {
        return phone_str;
    }

    public String getArea_code() {
        return area_code;
    }

    public IdentityAuthBean getIdentity_auth() {
        return identity_auth;
    }

    public List<AlipayAccountBean> getAlipay_account() {
        return alipay_account;
    }

    /** Real-name record; status 0 means not verified. */
    public static class IdentityAuthBean {

        private int status;
        private String real_name;
        private String identity_number;

        public int getStatus() {
            return status;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getIdentity_number() {
            return identity_number;
        }
    }

    /**
     * One bound Alipay account. The id is kept as a string next to the account text; neither has a
     * setter.
     */
    public static class AlipayAccountBean {

        private String id;
        private String account;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }
    }
}
