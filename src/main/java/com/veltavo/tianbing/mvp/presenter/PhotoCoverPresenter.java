/*
 * Activity-scoped presenter that binds the cover picker model and view and keeps an RxErrorHandler
 * until the screen is destroyed.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PhotoCoverContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the cover picker; the screen does its work itself.
 */
@ActivityScope
public class PhotoCoverPresenter extends BasePresenter<PhotoCoverContract.Model, PhotoCoverContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PhotoCoverPresenter(PhotoCoverContract.Model model, PhotoCoverContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the handler is released, as in the other presenters here.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
