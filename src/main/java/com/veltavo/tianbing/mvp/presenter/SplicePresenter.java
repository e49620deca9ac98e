/*
 * Activity-scoped presenter pairing the splice model with its view and holding an injected
 * RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SpliceContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the image splice screen; the screen does its work itself.
 */
@ActivityScope
public class SplicePresenter extends BasePresenter<SpliceContract.Model, SpliceContract.View> {
    /**
     * Null until field injection runs after construction, and null again once onDestroy has run.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SplicePresenter(SpliceContract.Model model, SpliceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown comes first.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
