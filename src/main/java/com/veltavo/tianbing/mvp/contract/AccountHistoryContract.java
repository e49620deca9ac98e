/*
 * Declares a Model that turns a request body into an Observable account check, by phone number or
 * by third-party binding, and a View that is handed each result with its list position.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 切换账号 Contract
 * </pre>
 */
public interface AccountHistoryContract {
  interface Model extends IModel {
    Observable<CheckAccountResult> checkPhoneNumber(RequestBody parambody);

    Observable<CheckAccountResult> checkoutThirdBind(RequestBody parambody);
  }

  interface View extends IView {

    Activity getActivity();

    void onCheckPhoneNumberResult(CheckAccountResult result, int position);

    /**
     * Also carries the phone number along with the result and position.
     */
    void onCheckThirdBindResult(CheckAccountResult result, int position, String mPhoneNumber);
  }
}
