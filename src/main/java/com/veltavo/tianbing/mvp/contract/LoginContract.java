/*
 * Checks a phone number before login. The Model sends a RequestBody and returns an Observable of
 * CheckAccountResult, which the View receives in onCheckPhoneNumberResult, and getActivity lends
 * the host activity.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        Activity getActivity();

        void onCheckPhoneNumberResult(CheckAccountResult data);

    }

    interface Model extends IModel {
        Observable<CheckAccountResult> checkPhoneNumber(RequestBody requestBody);
    }
}
