/*
 * Activity-scoped presenter joining the photo browser model and view, with one injected
 * RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PhotoBrowserContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the photo browser; the screen does its work itself.
 */
@ActivityScope
public class PhotoBrowserPresenter extends BasePresenter<PhotoBrowserContract.Model, PhotoBrowserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Receives model and view from the component; the handler arrives afterwards through field
     * injection.
     */
    @Inject
    public PhotoBrowserPresenter(PhotoBrowserContract.Model model, PhotoBrowserContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Teardown order: base class first, handler last.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
