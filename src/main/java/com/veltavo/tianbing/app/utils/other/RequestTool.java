/*
 * Decides whether a URL belongs to the app's API by checking whether its text starts with the API
 * base URL.
 */
package com.veltavo.tianbing.app.utils.other;

import com.veltavo.tianbing.mvp.model.api.Api;

import okhttp3.HttpUrl;

/**
 * Tells the app's own API requests from other traffic (images, downloads).
 */
public class RequestTool {

    /** The API base URL; the backend setting (system property {@code tianbing.api}) overrides it. */
    public static String apiDomain() {
        return System.getProperty("tianbing.api", Api.APP_DOMAIN);
    }

    public static boolean isApiRequest(HttpUrl url) {
        // The comparison runs on the full URL text, so scheme and host must match the base
        // exactly.
        return url.toString().startsWith(apiDomain());
    }
}
