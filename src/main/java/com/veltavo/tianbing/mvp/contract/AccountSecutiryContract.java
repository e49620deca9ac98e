/*
 * Declares a Model whose two calls, loading the user's binding configuration and unbinding a
 * third-party account, each take a request body and return an Observable, and a View that receives
 * those results and exposes its Activity and RecyclerView.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 账户与安全 Contract
 * </pre>
 */
public interface AccountSecutiryContract {
  interface Model extends IModel {
    Observable<UserBindConfEntity> getUserBindConfig(RequestBody mParamBody);

    Observable<BaseResponse> unBindThird(RequestBody mParamBody);
  }

  interface View extends IView {
    Activity getActivity();

    RecyclerView getRecyclerView();

    void onUserBindConfigInited(UserBindConfEntity data);

    void unBindThird(BaseResponse result);
  }
}
