/*
 * Activity-scoped presenter binding the video cover model and view and keeping one RxErrorHandler
 * until the screen is destroyed.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VideoCoverContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the video cover screen; the crop fragment does the work.
 */
@ActivityScope
public class VideoCoverPresenter extends BasePresenter<VideoCoverContract.Model, VideoCoverContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VideoCoverPresenter(VideoCoverContract.Model model, VideoCoverContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The handler is released after super.onDestroy, so the base teardown still sees it set.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
