/*
 * Runs the phone-binding screen. It asks the server for a text or voice verification code, then
 * submits the phone number, the code and an optional token to bind the phone. Each request shows a
 * loading state and sends failures to the shared RxErrorHandler. When a bind succeeds, an event
 * tagged "bind_phone" is posted on EventBus and the screen closes; the server's message is shown
 * as a toast on every bind reply.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.BindAccountContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class BindAccountPresenter extends BasePresenter<BindAccountContract.Model, BindAccountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public BindAccountPresenter(BindAccountContract.Model model, BindAccountContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler after the base teardown.
        this.mErrorHandler = null;
    }

    /**
     * 获取验证码
     */
    public void requestVerifyCode(String mAreaCode, String mPhoneNumber) {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("area_code", mAreaCode);
        params.put("phone", mPhoneNumber);
        // The fixed type "bind_phone" tells the server which flow the code is for; getVoiceCode
        // lets the caller choose the type instead.
        params.put("type", "bind_phone");

        mModel.requestVerifyCode(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The whole response is passed to the view, which decides how to react to
                        // it.
                        mRootView.getVerifyCode(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void bindPhone(String mAreaCode, String mPhoneNumber, String verifyCode, String token) {

        final HashMap<String, Object> params = new HashMap<>();
        params.put("area_code", mAreaCode);
        params.put("phone", mPhoneNumber);
        params.put("verify_code", verifyCode);
        params.put("type", "new_bind");
        // TextUtils.isEmpty treats both null and "" as empty, so the token key is sent only when
        // it has content.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        mModel.bindPhone(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LoginInfoEntity result) {
                        // An ec of 0 is treated as success; any other value keeps the screen open
                        // so the user can try again.
                        if (result.getEc() == 0) {
                            EventBus.getDefault().post("update", "bind_phone");
                            mRootView.killMyself();
                        }
                        // The toast runs for both success and failure, after killMyself in the
                        // success case, so the server's message is always shown.
                        ToastUtils.show(mRootView.getActivity(), result.getEm());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 请求语音验证码
     */
    public void getVoiceCode(String area_code, String phone, String type) {
        // The caller supplies type, unlike requestVerifyCode, where it is fixed.
        Map<String, Object> params = new HashMap<>();
        params.put("area_code", area_code);
        params.put("phone", phone);
        params.put("type", type);

        mModel.getVoiceCode(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }


}
