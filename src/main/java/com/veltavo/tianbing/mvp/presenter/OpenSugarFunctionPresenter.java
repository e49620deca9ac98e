/*
 * Runs two requests for the activity's view, each with an empty parameter map: one fetches
 * requirement data to display, and the other submits a reward application. Each shows loading
 * before subscribing and hides it in both onNext and onError. Each subscriber uses the injected
 * error handler, which onDestroy clears.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.OpenSugarFunctionContract;
import com.veltavo.tianbing.mvp.entity.SugarRequirementEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OpenSugarFunctionPresenter extends BasePresenter<OpenSugarFunctionContract.Model, OpenSugarFunctionContract.View> {
    @Inject RxErrorHandler mErrorHandler;

    @Inject
    public OpenSugarFunctionPresenter(OpenSugarFunctionContract.Model model, OpenSugarFunctionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the requirement data; only the getData part of the response is handed to
     * setApplyRequirement.
     */
    public void applyRequirement() {
        mRootView.showLoading();
        Map<String, Object> params = new HashMap<>();
        mModel.applyRequirement(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<SugarRequirementEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SugarRequirementEntity result) {
                        mRootView.hideLoading();
                        mRootView.setApplyRequirement(result.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Submits the reward application; the response body is not inspected, so any successful
     * emission is reported as applyRewardSuccess, while a failure only hides loading.
     */
    public void applyReward() {
        mRootView.showLoading();
        Map<String, Object> params = new HashMap<>();
        mModel.applyReward(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.hideLoading();
                        mRootView.applyRewardSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
