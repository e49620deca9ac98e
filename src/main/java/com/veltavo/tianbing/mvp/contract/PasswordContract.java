/*
 * Logs in with a password. doLogin returns an Observable of LoginInfoEntity, which the View gets
 * in doLoginResult. getUserInfo returns a raw okhttp ResponseBody that the caller must read and
 * parse itself.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

public interface PasswordContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        void doLoginResult(LoginInfoEntity data);

    }

    interface Model extends IModel {

        Observable<LoginInfoEntity> doLogin(@Body RequestBody requestBody);

        Observable<ResponseBody> getUserInfo(RequestBody requestBody);
    }
}
