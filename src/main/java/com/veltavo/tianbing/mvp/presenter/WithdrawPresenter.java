/*
 * Drives the withdrawal screen. Each public method shows the view's loading state, builds a
 * parameter map, turns it into JSON with GlobalUtils.generateJson and passes it to the matching
 * model call, then reports back to the view from the subscriber callbacks. Three flows exist:
 * loading account info, requesting an SMS code of type trade_cashout for a phone number, and
 * submitting a withdrawal with account id, amount and code. Every subscriber is built with the
 * injected error handler, and onDestroy clears the injected fields after the base teardown.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.WithdrawContract;
import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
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
public class WithdrawPresenter extends BasePresenter<WithdrawContract.Model, WithdrawContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references to the injected app-wide objects once the presenter is torn down; the
        // base onDestroy runs first.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getWalletInfo() {
        mRootView.showLoading();
        // The map stays empty, so the request body is whatever generateJson produces for no
        // fields.
        Map<String, Object> params = new HashMap<>();
        mModel.getAccountInfo(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<AccountInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AccountInfoEntity result) {
                        mRootView.hideLoading();
                        // A null response or missing data ends the call after the loading
                        // indicator is hidden, so the view keeps whatever account info it already
                        // shows.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        mRootView.getAccountInfo(result.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so the injected error handler never sees a
                        // failure here; only the loading indicator is cleared.
                        mRootView.hideLoading();
                    }
                });
    }

    public void requestVerifyCode(String areaCode, String phoneNumber) {
        mRootView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("area_code", areaCode);
        params.put("phone", phoneNumber);
        // The type is fixed to trade_cashout for every code requested through this presenter.
        params.put("type", "trade_cashout");

        mModel.requestVerifyCode(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The view gets the response whatever its status code; hideLoading runs
                        // only after that callback returns.
                        mRootView.getVerifyCode(result);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void applyWithdraw(String accountid, String money, String verify_code) {
        mRootView.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("accountid", accountid);
        params.put("money", money);
        params.put("verify_code", verify_code);
        mModel.applyWithdraw(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.hideLoading();
                        // Only ec == 0 counts as success: the server message is shown as a toast
                        // and the screen closes. Any other ec leaves the screen open and shows
                        // nothing from this method.
                        if (result.getEc() == 0) {
                            ToastUtils.show(result.getEm());
                            mRootView.killMyself();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Unlike getWalletInfo, the failure is passed to the base subscriber so
                        // the error handler can deal with it.
                        super.onError(t);
                    }
                });
    }

}
