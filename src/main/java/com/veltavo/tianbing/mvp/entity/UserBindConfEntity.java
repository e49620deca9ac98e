/*
 * Describes every binding of the account in one object: a phone with its area code, one ThirdBean
 * each for WeChat, QQ and Sina, and an optional real-name record. Screens read the parts through
 * getters. Only the real-name record has setters, so it alone can be changed on the device.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;

/**
 * What the account is bound to ({@code user/account/bindinginfo}): phone, the three third-party
 * accounts and the real-name check. Typed on itself so the base model carries it as payload.
 */
public class UserBindConfEntity extends BaseClassTModel<UserBindConfEntity> {

    /**
     * Null when the answer has no binding object, so check it before reading any part.
     */
    private BindingBean binding;

    public BindingBean getBinding() {
        return binding;
    }

    public static class BindingBean implements Serializable {

        private PhoneBean phone;
        /**
         * The three third-party fields share one type, so the bound test is the same for each: a
         * non-empty name and avatar.
         */
        private ThirdBean weixin;
        private ThirdBean qq;
        private ThirdBean sina;
        private IdentityAuthBean identity_auth;

        public PhoneBean getPhone() {
            return phone;
        }

        public ThirdBean getWeixin() {
            return weixin;
        }

        public ThirdBean getQq() {
            return qq;
        }

        public ThirdBean getSina() {
            return sina;
        }

        /**
         * Null when no real-name check was ever started.
         */
        public IdentityAuthBean getIdentity_auth() {
            return identity_auth;
        }

        /**
         * The bound phone; an empty number means none is bound.
         */
        public static class PhoneBean implements Serializable {

            private String phone;
            /**
             * Kept apart from the number, so a full number is this area code followed by phone.
             */
            private String area_code;

            public String getPhone() {
                return phone;
            }

            public String getArea_code() {
                return area_code;
            }
        }

        /**
         * A bound third-party account; empty name and avatar mean not bound.
         */
        public static class ThirdBean implements Serializable {

            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Real-name check: status 0 verified, 10 under review, any other value not verified, with
         * the name and id number given. Passed to the real-name screen as Serializable.
         */
        public static class IdentityAuthBean implements Serializable {

            /**
             * An int, so a record built without a status reads 0, which is the code for verified.
             */
            private int status;
            private String real_name;
            /**
             * Held as a String, so leading zeros and any letters stay unchanged.
             */
            private String identity_number;

            public int getStatus() {
                return status;
            }

            /**
             * The setters let the record be changed in place, e.g. status set to 10 to show it as
             * under review.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getIdentity_number() {
                return identity_number;
            }

            public void setIdentity_number(String identity_number) {
                this.identity_number = identity_number;
            }
        }
    }
}
