/*
 * Every transformer here subscribes upstream on the IO scheduler and delivers on the main thread,
 * except justLifecycle, which only moves delivery and ends the stream once the activity finishes.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.Activity;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for requests: the work runs on the IO scheduler and the answer arrives on the
 * main thread; the "WithLoading" form shows the view's loading state while the request runs.
 */
public class RxUtils {

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(final IView view) {
        // The subscribeOn(mainThread) below doOnSubscribe makes showLoading run on the main
        // thread, while the earlier subscribeOn(io) still moves the upstream work to IO; doFinally
        // hides the loading state after completion, error or disposal.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading);
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // The view is not used; this form and the next two behave exactly like applyIOSchedulers.
        return applyIOSchedulers();
    }

    public static <T> ObservableTransformer<T, T> toSchedulers(final IView view) {
        return applyIOSchedulers();
    }

    public static <T> ObservableTransformer<T, T> toIOSchedulers(final IView view) {
        return applyIOSchedulers();
    }

    public static <T> ObservableTransformer<T, T> applyIOSchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> justLifecycle(final Activity activity) {
        // The first item that arrives after the activity has started finishing is dropped and
        // completes the stream.
        return observable -> observable.observeOn(AndroidSchedulers.mainThread())
                .takeWhile(item -> !activity.isFinishing());
    }
}
