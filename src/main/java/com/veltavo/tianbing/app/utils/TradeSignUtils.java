/*
 * Joins the pairs in the map's own iteration order, so the caller must pass an already sorted map;
 * for example, {a=1, b=2} with session s hashes "a=1&b=2s".
 */
package com.veltavo.tianbing.app.utils;

import com.veltavo.core.utils.Codec;

import java.util.Map;

/**
 * The {@code x_sign} of a request: MD5 of the sorted {@code key=value} pairs joined by '&',
 * followed by the session id.
 */
public class TradeSignUtils {

    public static String getSign(Map<String, Object> sortedParams, String sessionId) {
        StringBuilder builder = new StringBuilder();
        // A null map leaves only the session id to hash.
        if (sortedParams != null) {
            for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        builder.append(sessionId);
        return Codec.MD5.getMessageDigest(builder.toString().getBytes());
    }
}
