// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): the SDK entry; it keeps the latest config, and no ad ever loads.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static volatile TTAdConfig config;

    private TTAdSdk() {
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        // The config is only stored here, while the real SDK applies it to its ad requests.
        config = adConfig;
    }
}
