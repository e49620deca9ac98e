/*
 * Declares a Model for requesting a text or voice verification code and for changing the password,
 * each taking a request body and returning an Observable, and a View that receives the code
 * response and the password result.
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
 *     desc   : 更改密码 Contract
 * </pre>
 */
public interface ChangePasswordContract {

  interface Model extends IModel {

    Observable<BaseResponse> requestVerifyCode(@Body RequestBody parambody);

    Observable<BaseResponse> getVoiceCode(@Body RequestBody parambody);

    Observable<LoginInfoEntity> changePassword(@Body RequestBody parambody);

  }

  interface View extends IView {

    Activity getActivity();

    void getVerifyCode(BaseResponse verify);

    void changePasswordResult(LoginInfoEntity data);

  }

}
