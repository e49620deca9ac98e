/*
 * Activity-scoped presenter that only wires the comic publish model and view into BasePresenter
 * and holds an injected RxErrorHandler until destroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CartoonPublishContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the comic publish screen; the screen does its work itself.
 */
@ActivityScope
public class CartoonPublishPresenter extends BasePresenter<CartoonPublishContract.Model, CartoonPublishContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CartoonPublishPresenter(CartoonPublishContract.Model model, CartoonPublishContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
