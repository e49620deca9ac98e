/*
 * Declares a Model that gets, deletes and adds unions through request bodies returning
 * Observables, and a View whose matching callbacks receive the loaded FeedEntity or the tag
 * removed or added.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 合并糖透搜索 Contract
 * </pre>
 */
public interface CombinedSugarSearchContract {
  interface Model extends IModel {
    Observable<FeedEntity> getUnion(RequestBody mParamBody);

    Observable<BaseResponse> delUnion(RequestBody mParamBody);

    Observable<BaseResponse> addUnion(RequestBody mParamBody);
  }

  interface View extends IView {
    void getUnion(FeedEntity data);

    void delUnion(String tag);

    void addUnion(String tag);

  }
}
