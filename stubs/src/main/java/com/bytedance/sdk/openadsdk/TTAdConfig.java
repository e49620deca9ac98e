// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): the SDK's settings (here the user's personalisation choice as JSON).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String data;

    private TTAdConfig(String data) {
        this.data = data;
    }

    public static class Builder {
        private String data;

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(data);
        }
    }
}
