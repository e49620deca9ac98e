/*
 * Activity-scoped presenter for the follow and fans host, bound to its model and view and holding
 * an RxErrorHandler that is released on destroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.FocusFansContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the follow and fans host screen; its pages load their own lists.
 */
@ActivityScope
public class FocusFansPresenter extends BasePresenter<FocusFansContract.Model, FocusFansContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public FocusFansPresenter(FocusFansContract.Model model, FocusFansContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class's own teardown runs first; only then is the handler reference dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
