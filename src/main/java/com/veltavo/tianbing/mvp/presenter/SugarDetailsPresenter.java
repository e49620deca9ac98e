/*
 * Activity-scoped presenter that binds the SugarDetails model and view and keeps an injected
 * RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.veltavo.tianbing.mvp.contract.SugarDetailsContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the wallet records screen; the records themselves are loaded by each
 * SendHistoryFragment, so it has no requests of its own.
 */
@ActivityScope
public class SugarDetailsPresenter extends BasePresenter<SugarDetailsContract.Model, SugarDetailsContract.View> {

    /**
     * Injected into the field once the constructor has returned, and set back to null by
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SugarDetailsPresenter(SugarDetailsContract.Model model, SugarDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, with the handler still in place.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
