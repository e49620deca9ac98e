/*
 * Unscoped presenter that joins the feed model and view through BasePresenter and receives an
 * RxErrorHandler by field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.veltavo.tianbing.mvp.contract.BaseFeedContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the feed base contract: it only ties model, view and error handler together.
 */
public class BaseFeedPresenter extends BasePresenter<BaseFeedContract.Model, BaseFeedContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BaseFeedPresenter(BaseFeedContract.Model model, BaseFeedContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; then the handler reference is dropped so the presenter
        // keeps nothing after destroy.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
