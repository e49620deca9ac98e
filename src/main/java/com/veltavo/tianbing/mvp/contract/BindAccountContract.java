/*
 * Declares a Model for three phone-binding requests (a text verification code, a voice code and
 * the bind itself), each built from a request body and returned as an Observable, and a View given
 * the verify response.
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
 *     desc   : 绑定账户 Contract
 * </pre>
 */
public interface BindAccountContract {
  interface Model extends IModel {
    Observable<BaseResponse> requestVerifyCode(@Body RequestBody parambody);

    Observable<BaseResponse> getVoiceCode(@Body RequestBody parambody);

    Observable<LoginInfoEntity> bindPhone(@Body RequestBody parambody);
  }

  interface View extends IView {
    Activity getActivity();

    void getVerifyCode(BaseResponse verify);
  }
}
