// Stand-in for the RxErrorHandler 2.x fork (me.jessyan.rxerrorhandler): lets one subscriber keep its errors from the global handler.
package me.jessyan.rxerrorhandler.handler;

/** Returned by {@link ErrorHandleSubscriber#getHandlerIntercept()}. */
public interface HandlerIntercept {

    /** False keeps the error away from the global ResponseErrorListener. */
    boolean needHandler();
}
