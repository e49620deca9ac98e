/*
 * Names the ad providers, each holding the string id that NativeExpressTemplateSimple compares
 * with its provider argument.
 */
package com.veltavo.tianbing.widget.ad;

public enum AdProviderType {
    /**
     * 穿山甲
     */
    CSJ("csj");

    private String mType;

    AdProviderType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
