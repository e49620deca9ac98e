/*
 * Drives the phone-unbinding screen. Each public method packs its arguments into a map and turns
 * it into JSON with GlobalUtils.generateJson. It then calls the matching model request and
 * subscribes through RxUtils.applySchedulersWithLoading(mRootView). Successful replies go back to
 * the view, and failures go to ErrorHandleSubscriber, which is built with the injected
 * mErrorHandler. That handler is set by field injection after the constructor has run and is
 * cleared in onDestroy, so it is present only between those two points.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;
import com.veltavo.tianbing.mvp.entity.UnbindPhoneEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 更换手机页面初始化 Presenter
 */
@ActivityScope
public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.Model, ChangePhoneContract.View> {

    /**
     * Set by ChangePhonePresenter_MembersInjector, or by the factory, only after the constructor
     * returns, so the constructor cannot use it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChangePhonePresenter(ChangePhoneContract.Model model, ChangePhoneContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference when the screen ends; a request started after this would
        // build its subscriber with a null handler.
        mErrorHandler = null;
    }

    /**
     * 发送验证码
     */
    public void requestVerifyCode(String mAreaCode, String mPhoneNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("area_code", mAreaCode);
        map.put("phone", mPhoneNumber);
        // The type is fixed to "unbind_phone" here, while getVoiceCode takes the type from its
        // caller.
        map.put("type", "unbind_phone");
        mModel.requestVerifyCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // Hands the whole BaseResponse to the view without checking it; any
                        // judgement of the reply's content is left to the view.
                        mRootView.getVerifyCode(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 解绑手机号
     */
    public void unBindPhone(String verify_code) {
        Map<String, Object> map = new HashMap<>();
        // Only the verification code goes into the request body; no phone number or area code is
        // sent with it.
        map.put("verify_code", verify_code);
        mModel.unBindPhone(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UnbindPhoneEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UnbindPhoneEntity baseResponse) {
                        mRootView.unBindPhone(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取语音验证码
     */
    public void getVoiceCode(String area_code, String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", area_code);
        map.put("phone", phone);
        map.put("type", type);
        mModel.getVoiceCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    // Success leaves the view untouched, so for a voice code only failures reach
                    // the user, through the error handler.
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

}
