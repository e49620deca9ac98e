/*
 * Carries one certify_id string. It extends BaseClassTModel with itself as the type argument and
 * implements Serializable, so it can go through Java serialization.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;

public class CertifyInfoEntity extends BaseClassTModel<CertifyInfoEntity> implements Serializable {
    private String certify_id;

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }
}
