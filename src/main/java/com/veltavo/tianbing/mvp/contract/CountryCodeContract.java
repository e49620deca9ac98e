/*
 * Declares a Model that posts a request body and returns the raw ResponseBody, left for the caller
 * to parse, and a View that is given the list of country code entries.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.CountryCodeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc   : 国家区号 Contract
 * </pre>
 */
public interface CountryCodeContract {
  interface Model extends IModel {
    Observable<ResponseBody> getCountryCode(@Body RequestBody parambody);
  }

  interface View extends IView {

    Activity getActivity();

    void provideFriendList(List<CountryCodeEntity.ListsBean> data);
  }
}
