/*
 * Passes a JavaScript login call on to an OnWebLoginListener. webLogin parses the JSON message
 * with Gson into a LoginInfoEntity and reports either success or an error.
 */
package com.veltavo.tianbing.widget.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.veltavo.tianbing.app.utils.third.login.OnWebLoginListener;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.google.gson.Gson;

/**
 * @describe js调用Android接口回调
 *
 */

public class SupAndroidInterface {

    private OnWebLoginListener mListener;

    public SupAndroidInterface(OnWebLoginListener listener) {
        this.mListener = listener;
    }

    @JavascriptInterface
    public void webLogin(String msg) {
        String error = null;
        // Empty or null input and a null parse result both end in onError with a
        // NullPointerException and a text reason. Malformed JSON makes Gson throw, and no callback
        // follows. A null listener silently skips both callbacks.
        if (!TextUtils.isEmpty(msg)) {
            LoginInfoEntity login = new Gson().fromJson(msg, LoginInfoEntity.class);
            if (login != null) {
                if (mListener != null) {
                    mListener.onComplete(login);
                }
                return;
            }else {
                error = "login is null";
            }
        }else {
            error = "message is empty";
        }

        if (mListener != null) {
            mListener.onError(new NullPointerException(),error);
        }
    }

}
