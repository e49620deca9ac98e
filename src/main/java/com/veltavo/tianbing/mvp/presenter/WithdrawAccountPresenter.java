/*
 * Fetches account information from the model and passes it to the view, with a loading indicator
 * shown while the request runs. getAccountInfo shows the indicator and sends the model an empty
 * option map encoded as JSON. When the result and its data are both non-null, the data goes to the
 * view's getAccountInfo. Both onNext and onError hide the indicator, so a success and a failure
 * each end with it cleared. onDestroy runs the base teardown and then drops the four
 * field-injected references.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.WithdrawAccountContract;
import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawAccountPresenter extends BasePresenter<WithdrawAccountContract.Model, WithdrawAccountContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WithdrawAccountPresenter(WithdrawAccountContract.Model model, WithdrawAccountContract.View rootView) {
        super(model, rootView);
    }

    public void getAccountInfo() {
        mRootView.showLoading();
        // The map stays empty, so the request body is whatever generateJson produces for no
        // parameters.
        HashMap<String, Object> option = new HashMap<>();
        mModel.getAccountInfo(GlobalUtils.generateJson(option))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccountInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AccountInfoEntity result) {
                        // The indicator is hidden before the null check. A response without data
                        // therefore still clears the loader but sends nothing to the view.
                        mRootView.hideLoading();
                        if (result != null && result.getData() != null) {
                            mRootView.getAccountInfo(result.getData());
                        }
                    }

                    // This override clears the loading indicator and then lets the base onError
                    // report the failure through mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base teardown. From then on the destroyed presenter
        // holds none of the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
