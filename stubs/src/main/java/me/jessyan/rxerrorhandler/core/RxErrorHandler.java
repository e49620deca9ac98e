// Stand-in for the RxErrorHandler 2.x fork (me.jessyan.rxerrorhandler): hands stream errors to the configured ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** One per application; shared by every {@code ErrorHandleSubscriber}. */
public final class RxErrorHandler {

    private final Context mContext;
    private final ResponseErrorListener mListener;

    /**
     * A public constructor stands in here for the builder that RxErrorHandler offers.
     */
    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener != null ? listener : ResponseErrorListener.EMPTY;
    }

    /** Passes the error to the listener. */
    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
