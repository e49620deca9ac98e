/*
 * Describes a payment the server has started. channel names the route, and each of the two proof
 * fields holds what one payment SDK is handed. Every field is read-only from outside.
 */
package com.veltavo.tianbing.mvp.entity;

import com.google.gson.annotations.SerializedName;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/** A payment started on a channel (alipay, weixin, cashout) with the proof the channel's SDK needs. */
public class PayOrderEntity extends BaseClassTModel<PayOrderEntity> {

    private String channel;
    /** Order string handed to Alipay's PayTask. */
    private String alipay_pay_proof;
    /**
     * A nested object for the WeChat route; each getter gives one field of the request.
     */
    private WeixinPayProofBean weixin_pay_proof;

    public String getChannel() {
        return channel;
    }

    public String getAlipay_pay_proof() {
        return alipay_pay_proof;
    }

    public WeixinPayProofBean getWeixin_pay_proof() {
        return weixin_pay_proof;
    }

    /** The fields of WeChat's PayReq. */
    public static class WeixinPayProofBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, so it is passed on without any numeric conversion.
         */
        private String timestamp;
        /**
         * package is a Java keyword, so Gson's annotation maps the JSON key "package" onto
         * packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
