/*
 * Response carrying a single string value, qq_auth_page. This class neither builds nor opens it.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class TryLoginEntity extends BaseClassTModel<TryLoginEntity> {

    private String qq_auth_page;

    public String getQq_auth_page() {
        return qq_auth_page;
    }

    public void setQq_auth_page(String qq_auth_page) {
        this.qq_auth_page = qq_auth_page;
    }
}
