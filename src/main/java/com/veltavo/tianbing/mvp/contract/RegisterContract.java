/*
 * Contract for registration: the Model requests a text or voice verification code and submits the
 * registration, each as an Observable, and the View gets the code response and the resulting
 * LoginInfoEntity.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc   : Registe-注册
 * </pre>
 */
public interface RegisterContract {
    interface View extends IView {
        void getVerifyCode(BaseResponse entity);
        void doRegistResult(LoginInfoEntity entity);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse> requestVerifyCode(@Body RequestBody params);
        Observable<BaseResponse> getVoiceCode(@Body RequestBody params);

        /**
         * Emits LoginInfoEntity rather than a bare BaseResponse, the type that doRegistResult
         * takes.
         */
        Observable<LoginInfoEntity> doRegist(@Body RequestBody params);
    }
}
