/*
 * Receives the errors that the reactive error handler passes on, logs each one and picks a toast
 * by the error's kind.
 */
package com.veltavo.tianbing.app;

import android.content.Context;

import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.exception.ApiException;

import java.io.IOException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Tells the user why a request failed, unless the subscriber took the error itself.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.w(t);
        // Server-reported failures show the server's own message, and I/O or HTTP-status failures
        // show one fixed network-error text. Any other throwable is only logged.
        if (t instanceof ApiException) {
            ToastUtils.show(t.getMessage());
        } else if (t instanceof IOException || t instanceof HttpException) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }
}
