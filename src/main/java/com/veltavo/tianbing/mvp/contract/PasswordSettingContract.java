/*
 * Changes a password and requests verification codes. The Model posts a change request that
 * returns LoginInfoEntity, and requests a text or voice code that returns a bare BaseResponse. The
 * View gets the change result and the code reply, and lends its activity.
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

public interface PasswordSettingContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        void changePasswordResult(LoginInfoEntity data);

        void getVerifyCode(BaseResponse data);

    }

    interface Model extends IModel {

        Observable<LoginInfoEntity> changePassword(@Body RequestBody requestBody);

        //查询验证码
        Observable<BaseResponse> requestVerifyCode(@Body RequestBody requestBody);

        //查询语音验证码
        Observable<BaseResponse> getVoiceCode(@Body RequestBody requestBody);


    }
}
