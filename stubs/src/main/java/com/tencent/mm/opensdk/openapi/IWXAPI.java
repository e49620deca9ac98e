// Stand-in for the WeChat OpenSDK (the served AAR's classes carry no stack maps and fail the JVM's verifier): the API object.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Whether the WeChat app is on the device. */
    boolean isWXAppInstalled();

    /** Hands a request (a payment) to the WeChat app; false when it cannot be sent. */
    boolean sendReq(BaseReq req);

    /** Reads a result WeChat sent back in {@code intent} and passes it to {@code handler}; false when there is none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
