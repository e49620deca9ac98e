/*
 * Declares a Model for text and voice verification codes and for unbinding the phone, each sending
 * a request body and returning an Observable, and a View that gets the code response and an
 * UnbindPhoneEntity.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.UnbindPhoneEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc   : 更改手机 Contract
 * </pre>
 */
public interface ChangePhoneContract {

  interface Model extends IModel {

    Observable<BaseResponse> requestVerifyCode(RequestBody parambody);

    Observable<BaseResponse> getVoiceCode(@Body RequestBody parambody);

    Observable<UnbindPhoneEntity> unBindPhone(RequestBody parambody);

  }

  interface View extends IView {

    Activity getActivity();

    void getVerifyCode(BaseResponse verify);

    void unBindPhone(UnbindPhoneEntity data);

  }

}
