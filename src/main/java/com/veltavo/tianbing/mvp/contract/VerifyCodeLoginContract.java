/*
 * Drives login by verification code: the Model can request a code or a voice code, log in and
 * fetch user info, and the View gets the login entity and the code response back.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

public interface VerifyCodeLoginContract {
    public interface View extends IView {

        public Activity getActivity();
        void doLoginResult(LoginInfoEntity entity);

        void getVerifyCode(BaseResponse entity);
    }

    public interface Model extends IModel {
        Observable<LoginInfoEntity> doLogin(@Body RequestBody body);
        /**
         * Returns a raw ResponseBody, so the subscriber parses the user info itself.
         */
        Observable<ResponseBody> getUserInfo(RequestBody postData);
        Observable<BaseResponse> getVoiceCode(@Body RequestBody body);

        Observable<BaseResponse> requestVerifyCode(RequestBody postData);
    }
}
