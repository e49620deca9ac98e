/*
 * Presenter for the second account-cancel step: it only wires the model and view into
 * BasePresenter and holds an injected error handler, which it drops on destroy.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the second account-cancel step; the screen makes its own requests, so this only
 * holds the error handler.
 */
@ActivityScope
public class AccountCancel2Presenter extends BasePresenter<AccountCancel2Contract.Model, AccountCancel2Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AccountCancel2Presenter(AccountCancel2Contract.Model model, AccountCancel2Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
