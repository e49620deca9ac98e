/*
 * Activity-scoped glue between the global search model and view, adding only an injected
 * RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.GlobalSearchContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the global search screen; its result pages load their own lists.
 */
@ActivityScope
public class GlobalSearchPresenter extends BasePresenter<GlobalSearchContract.Model, GlobalSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger builds it through this constructor with the component's model and view, and both are
     * handed to BasePresenter.
     */
    @Inject
    public GlobalSearchPresenter(GlobalSearchContract.Model model, GlobalSearchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The handler is dropped after the base teardown has run.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
