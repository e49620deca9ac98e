/*
 * Runs a phone-based password change. It first requests an SMS or voice verification code, then
 * submits the area code, phone, code and the MD5 hash of the new password. Each method fills a
 * map, turns it into JSON with GlobalUtils.generateJson, calls the model and applies the loading
 * schedulers. Each subscribes with ErrorHandleSubscriber so failures reach mErrorHandler. No state
 * is kept between calls, so the caller must pass the same area code and phone to each step.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改密码
 */
@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.Model, ChangePasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, once the presenter is finished with it.
        this.mErrorHandler = null;
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String mAreaCode, String mPhoneNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", mAreaCode);
        map.put("phone", mPhoneNumber);
        // The purpose is always "change_password" here, whereas getVoiceCode takes its type from
        // the caller.
        map.put("type", "change_password");
        mModel.requestVerifyCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The whole response goes to the view, which decides what its ec means;
                        // nothing here checks it.
                        mRootView.getVerifyCode(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param verifyCode  验证码
     */
    public void changePassword(String areaCode, String phoneNumber, String verifyCode, String newPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("area_code", areaCode);
        map.put("phone", phoneNumber);
        map.put("verify_code", verifyCode);
        // Only the MD5 hash of the new password goes into the map; the plain value is not sent.
        map.put("password", ArmsUtils.encodeToMD5(newPassword));
        mModel.changePassword(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LoginInfoEntity result) {
                        // The returned LoginInfoEntity goes to the view unchanged.
                        mRootView.changePasswordResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getVoiceCode(String area_code, String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", area_code);
        map.put("phone", phone);
        map.put("type", type);
        mModel.getVoiceCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // A successful voice code request calls nothing on the view; only failures
                    // become visible, through the error handler.
                    @Override
                    public void onNext(BaseResponse response) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
