/*
 * Declares a Model that sends a request body to bind an Alipay account and returns an Observable
 * BaseResponse, and a View with one argument-free callback.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 绑定支付宝 Contract
 * </pre>
 */
public interface BindAlipayContract {
  interface Model extends IModel {
    Observable<BaseResponse> bindAlipayAccount(RequestBody mParamBody);
  }

  interface View extends IView {
    void bindAlipay();
  }
}
