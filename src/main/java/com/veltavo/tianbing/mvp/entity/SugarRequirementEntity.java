/*
 * Reports two separate requirements, identity verification and publish-plus-favorite counts, each
 * as a SatisfiedInfo with a status and a display message. In the sample above, status 1 pairs with
 * a passed message and status 0 with a not-yet-reached message. Either entry is null if the
 * response omits it.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * 甜糖快速达成条件实体类
 */

public class SugarRequirementEntity extends BaseClassTModel<SugarRequirementEntity> {

    /**
     * satisfied_identity_auth : {"status":1,"situation_msg":"您已通过实名认证"}
     * satisfied_pub_and_fav : {"status":0,"situation_msg":"您的发布数量、甜糖数量还没达标哟，加油！"}
     */

    private SatisfiedInfo satisfied_identity_auth;
    private SatisfiedInfo satisfied_pub_and_fav;

    public SatisfiedInfo getSatisfied_identity_auth() {
        return satisfied_identity_auth;
    }

    public void setSatisfied_identity_auth(SatisfiedInfo satisfied_identity_auth) {
        this.satisfied_identity_auth = satisfied_identity_auth;
    }

    public SatisfiedInfo getSatisfied_pub_and_fav() {
        return satisfied_pub_and_fav;
    }

    public void setSatisfied_pub_and_fav(SatisfiedInfo satisfied_pub_and_fav) {
        this.satisfied_pub_and_fav = satisfied_pub_and_fav;
    }

    /**
     * This class attaches no meaning to status. Callers decide by comparing the int, and
     * situation_msg is text meant to be shown as it is.
     */
    public static class SatisfiedInfo {
        private String situation_msg;
        private int status;

        public String getSituation_msg() {
            return situation_msg;
        }

        public void setSituation_msg(String situation_msg) {
            this.situation_msg = situation_msg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }



    }
}
