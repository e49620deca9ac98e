/*
 * Sends an area code and a phone number to the model and passes the CheckAccountResult the server
 * returns to the view; the view decides what happens next. The request runs with the loading
 * variant of the RxUtils schedulers, and failures go to mErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.LoginContract;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler after the base teardown; calling checkPhoneNumber after this would
        // give the subscriber a null handler.
        this.mErrorHandler = null;
    }

    public void checkPhoneNumber(String areaCode, String phone) {
        HashMap<String, Object> params = new HashMap<>();
        // Area code and number travel as separate fields rather than one combined string.
        params.put("area_code", areaCode);
        params.put("phone", phone);
        mModel.checkPhoneNumber(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckAccountResult>(mErrorHandler) {
                    @Override
                    public void onNext(CheckAccountResult result) {
                        // The result is passed on unchanged; this presenter keeps no state from
                        // it.
                        mRootView.onCheckPhoneNumberResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super keeps the default error handling by mErrorHandler.
                        super.onError(t);
                    }
                });
    }
}
