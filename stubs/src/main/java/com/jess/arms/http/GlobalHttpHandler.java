// Stand-in for the MVPArms 2.x fork (com.jess.arms): the app's hook around every HTTP request.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Set with {@code GlobalConfigModule.Builder.globalHttpHandler}; runs first among the interceptors. */
public interface GlobalHttpHandler {

    /** May return a changed request (headers, parameters); return {@code request} to keep it. */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * Sees each response; {@code httpResult} is the body text for text/JSON/XML bodies up to 1 MB,
     * else null. Return {@code response} to keep it.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);
}
