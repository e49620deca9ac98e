/*
 * Hooks into every HTTP exchange made through the framework's client. Before a request goes out,
 * onHttpRequestBefore copies the current GlobalContext map into headers. After a response,
 * onHttpResultResponse parses API bodies for the kick-out code and, when it finds it, posts
 * kickOut to the main thread to log out through LoginManager. The response itself is always
 * returned unchanged.
 */
package com.veltavo.tianbing.app;

import android.os.Handler;
import android.os.Looper;

import com.jess.arms.http.GlobalHttpHandler;
import com.lzh.easythread.AsyncCallback;
import com.veltavo.tianbing.app.utils.other.RequestTool;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.LoginManager;
import com.veltavo.tianbing.mvp.model.api.Api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the headers of {@link GlobalContext#getRequestParms()} (device id, user agent, session
 * cookie) on every request, and ends the login session when the server answers
 * {@link Api#REQUEST_KICI_OUT_LOGIN}.
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        Map<String, String> params = GlobalContext.getRequestParms();
        // A null or empty map returns the original request, saving a rebuild.
        if (params == null || params.isEmpty()) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // OkHttp's header() replaces any existing value of the same name, so these entries
            // override headers the caller set.
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // Only bodies of the app's own API are checked; a null body text and bodies from other
        // hosts are skipped.
        if (httpResult != null && RequestTool.isApiRequest(chain.request().url())) {
            try {
                // optInt reads a missing or non-numeric "ec" as 0, so a body without a code is
                // compared as 0.
                if (new JSONObject(httpResult).optInt("ec") == Api.REQUEST_KICI_OUT_LOGIN) {
                    // Logout runs on the main thread, off the network thread; every matching
                    // response posts its own logout.
                    new Handler(Looper.getMainLooper()).post(GlobalHttpHandlerImpl::kickOut);
                }
            } catch (JSONException e) {
                // not an envelope: nothing to check
            }
        }
        return response;
    }

    private static void kickOut() {
        // onLogoutFinish runs in both callbacks, so the finishing step follows whether logout
        // succeeds or fails.
        LoginManager.getInstance().onLogout(new AsyncCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                LoginManager.getInstance().onLogoutFinish();
            }

            @Override
            public void onFailed(Throwable e) {
                LoginManager.getInstance().onLogoutFinish();
            }
        });
    }
}
