/*
 * Holds the single token the phone-change step returns, read and written through one getter and
 * one setter; it is null until filled.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * Answer to verifying the bound phone before it is changed: a token that lets the new number be
 * bound in its place.
 */
public class UnbindPhoneEntity extends BaseClassTModel<UnbindPhoneEntity> {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
