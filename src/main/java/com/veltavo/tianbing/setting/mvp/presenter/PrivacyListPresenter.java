/*
 * Presenter for the block-list menu screen: it connects the injected model and view and holds the
 * error handler until the screen is destroyed.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the block-list menu; the two list screens load their own data.
 */
@ActivityScope
public class PrivacyListPresenter extends BasePresenter<PrivacyListContract.Model, PrivacyListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PrivacyListPresenter(PrivacyListContract.Model model, PrivacyListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base teardown the handler is dropped, so the presenter holds no reference to
        // it any more.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
