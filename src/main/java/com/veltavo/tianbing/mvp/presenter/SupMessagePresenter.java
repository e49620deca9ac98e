/*
 * Activity-scoped presenter for the notice category screen, tying its model and view together and
 * holding an RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SupMessageContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the notice category screen; its fragment loads the notices.
 */
@ActivityScope
public class SupMessagePresenter extends BasePresenter<SupMessageContract.Model, SupMessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SupMessagePresenter(SupMessageContract.Model model, SupMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base teardown the handler reference is cleared, so a destroyed screen keeps
        // none of it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
