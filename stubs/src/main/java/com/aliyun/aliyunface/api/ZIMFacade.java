// Stand-in for Aliyun face verification (com.aliyun.aliyunface): no camera liveness check here, every verification is refused.
package com.aliyun.aliyunface.api;

import android.content.Context;

/** The verifier: meta infos are empty and {@link #verify} answers the callback with a refusal. */
public class ZIMFacade {
    /** Code of a verification that was not passed (1000 would mean passed). */
    public static final int CODE_REFUSED = 2006;

    /**
     * This stub does nothing here, whereas Aliyun's install prepares the face SDK before it is
     * first used.
     */
    public static void install(Context context) {
    }

    /** Device meta data the server wants before it issues a certify id; this device has none. */
    public static String getMetaInfos(Context context) {
        return "";
    }

    /** Answers at once, never with success. */
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        if (callback != null) {
            ZIMResponse response = new ZIMResponse();
            response.code = CODE_REFUSED;
            response.reason = "face verification is not available";
            callback.response(response);
        }
    }
}
