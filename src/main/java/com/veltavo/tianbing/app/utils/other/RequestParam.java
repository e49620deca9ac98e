/*
 * Collects request headers through a Builder and hands callers a fresh copy of them on each call.
 * The builder fills one map and build wraps that same map; createOptions copies it, so a caller
 * can change its copy without touching the stored headers.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers sent with every API request: device id, user agent and the session cookie.
 */
public class RequestParam {

    private final Map<String, String> options;

    private RequestParam(Map<String, String> options) {
        this.options = options;
    }

    public Map<String, String> createOptions() {
        return new HashMap<>(options);
    }

    public static class Builder {

        private final Map<String, String> options = new HashMap<>();

        public Builder deviceId(Context context) {
            // The device id is the string form of the UUID that OpenUDIDTool returns for this
            // context.
            options.put("deviceid", new OpenUDIDTool(context).getDeviceUuid().toString());
            return this;
        }

        public Builder userAgent(String userAgent) {
            options.put("User-Agent", userAgent);
            return this;
        }

        public Builder cookie(String cookie) {
            // A null or empty cookie adds no Cookie header and leaves any earlier one in place.
            if (!TextUtils.isEmpty(cookie)) {
                options.put("Cookie", cookie);
            }
            return this;
        }

        public RequestParam build() {
            return new RequestParam(options);
        }
    }
}
