/*
 * Fetches AccountInfoEntity for a request body as an Observable, and the View receives it through
 * a method with the same name, getAccountInfo.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface WithdrawAccountContract {
  
    public interface View extends IView {

        void getAccountInfo(AccountInfoEntity entity);
    }

    public interface Model extends IModel {
        Observable<AccountInfoEntity> getAccountInfo(RequestBody postData);
    }
}
