/*
 * Fetches wallet information with an empty parameter map and hands the result to the view's
 * getWalletInfo. Loading is shown explicitly before the request and hidden in both onNext and
 * onError, alongside the RxUtils loading transformer. The injected references are dropped in
 * onDestroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.MySugarBagContract;
import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MySugarBagPresenter extends BasePresenter<MySugarBagContract.Model, MySugarBagContract.View> {
    @Inject RxErrorHandler mErrorHandler;
    @Inject Application mApplication;
    @Inject ImageLoader mImageLoader;
    @Inject AppManager mAppManager;

    @Inject
    public MySugarBagPresenter(MySugarBagContract.Model model, MySugarBagContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Because hideLoading runs before the result is delivered and also on error, the indicator
     * shown here is closed whichever way the request ends.
     */
    public void getWalletInfo() {
        mRootView.showLoading();
        Map<String, Object> params = new HashMap<>();
        mModel.getWalletInfo(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(WalletInfoEntity result) {
                        mRootView.hideLoading();
                        mRootView.getWalletInfo(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The references are cleared after the base cleanup, so the destroyed presenter holds none
        // of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
