/*
 * Runs the registration screen's network calls: asking for an SMS code, asking for a voice code,
 * and submitting the registration itself. Each method puts its arguments into a map, turns the map
 * into JSON with GlobalUtils.generateJson and passes it to the matching model call.
 * RxUtils.applySchedulersWithLoading(mRootView) sets the threading and the loading display for the
 * view. Results go back to the view, and failures go to an ErrorHandleSubscriber built on
 * mErrorHandler, so that field must be injected before any request is made.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.RegisterContract;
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

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor; every subscriber in this class wraps it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler on destroy stops this presenter from keeping it alive, but any
        // request started after this point would build its subscriber around null.
        this.mErrorHandler = null;
    }

    /**
     * 获取注册界面验证码
     *
     * @param areaCode
     * @param phone
     */
    public void requestVerifyCode(String areaCode, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", areaCode);
        map.put("phone", phone);
        // The type is fixed to "register" for the SMS code, while getVoiceCode takes its type from
        // the caller.
        map.put("type", "register");
        mModel.requestVerifyCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The whole BaseResponse is handed to the view, so the view decides what
                        // counts as success.
                        mRootView.getVerifyCode(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates, so the error is reported through mErrorHandler's default
                        // handling and nothing is passed to the view.
                        super.onError(t);
                    }
                });
    }

    /**
     * 进行注册
     *
     * @param areaCode
     * @param phone
     * @param verifyCode
     * @param password
     */
    public void doRegist(String areaCode, String phone, String verifyCode, String password) {

        Map<String, Object> map = new HashMap<>();
        map.put("area_code", areaCode);
        map.put("phone", phone);
        // The password goes into the request only as its MD5 hash, so the plain text never reaches
        // the JSON body.
        map.put("password", ArmsUtils.encodeToMD5(password));
        map.put("verify_code", verifyCode);
        mModel.doRegist(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LoginInfoEntity result) {
                        // On success the view gets the LoginInfoEntity returned by the
                        // registration call.
                        mRootView.doRegistResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 获取语音验证码
     *
     * @param area_code
     * @param phone
     * @param type
     */
    public void getVoiceCode(String area_code, String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", area_code);
        map.put("phone", phone);
        // The caller picks the type here, so this one method can serve flows other than
        // registration.
        map.put("type", type);
        mModel.getVoiceCode(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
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
