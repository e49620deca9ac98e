/*
 * Activity-scoped presenter binding the upload queue model and view, plus an RxErrorHandler that
 * is injected into its field and released on destroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SubUploadContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the upload queue screen; the queue itself is OutboxManager's.
 */
@ActivityScope
public class SubUploadPresenter extends BasePresenter<SubUploadContract.Model, SubUploadContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Constructor injection supplies model and view; BasePresenter receives both before any field
     * is injected.
     */
    @Inject
    public SubUploadPresenter(SubUploadContract.Model model, SubUploadContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
