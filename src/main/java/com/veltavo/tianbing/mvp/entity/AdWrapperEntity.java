/*
 * Pairs a payload of any type with a list of native express ads from the openadsdk library, so
 * data and ads can be passed along together as one value.
 */
package com.veltavo.tianbing.mvp.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class AdWrapperEntity<T> {
    private T data;
    /**
     * May be null or empty; nothing here checks it, so readers of getAd must handle both cases.
     */
    private List<TTNativeExpressAd> ad;

    public AdWrapperEntity(T data, List<TTNativeExpressAd> ad) {
        this.data = data;
        this.ad = ad;
    }

    public List<TTNativeExpressAd> getAd() {
        return ad;
    }

    public void setAd(List<TTNativeExpressAd> ad) {
        this.ad = ad;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


}
