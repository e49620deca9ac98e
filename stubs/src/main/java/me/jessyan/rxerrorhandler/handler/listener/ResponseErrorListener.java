// Stand-in for the RxErrorHandler 2.x fork (me.jessyan.rxerrorhandler): the app-wide handler of request errors.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Told about every error that reaches {@code ErrorHandleSubscriber.onError} unless intercepted. */
public interface ResponseErrorListener {

    /** Ignores every error; used when the configuration names no listener. */
    ResponseErrorListener EMPTY = (context, t) -> { };

    void handleResponseError(Context context, Throwable t);
}
