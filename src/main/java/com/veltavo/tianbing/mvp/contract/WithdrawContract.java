/*
 * Handles withdrawal: the Model can request a verification code, fetch account info and apply for
 * a withdrawal, and the View receives the code response and the account info.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface WithdrawContract {
    public interface View extends IView {
        void getVerifyCode(BaseResponse vscode);

        void getAccountInfo(AccountInfoEntity entity);
    }

    public interface Model extends IModel {
        Observable<BaseResponse> requestVerifyCode(@Body RequestBody postData);


        Observable<AccountInfoEntity> getAccountInfo(RequestBody postData);

        /**
         * Returns a plain BaseResponse rather than a typed entity.
         */
        Observable<BaseResponse> applyWithdraw(@Body RequestBody params);
    }
}
