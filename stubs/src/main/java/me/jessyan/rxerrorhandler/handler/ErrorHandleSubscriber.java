// Stand-in for the RxErrorHandler 2.x fork (me.jessyan.rxerrorhandler): an Observer whose errors go to the global handler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Subclasses implement {@link #onNext}; {@link #onError} (also when called as super.onError)
 * reports the error to the {@link RxErrorHandler}, unless {@link #getHandlerIntercept()} says not to.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler mErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable t) {
        HandlerIntercept intercept = getHandlerIntercept();
        if (intercept != null && !intercept.needHandler()) {
            return;
        }
        if (mErrorHandler != null) {
            mErrorHandler.handleError(t);
        }
    }

    @Override
    public void onComplete() {
    }

    /** Null (the default) lets every error through to the global handler. */
    public HandlerIntercept getHandlerIntercept() {
        return null;
    }
}
