/*
 * Activity-scoped model with three methods. Each one gets FeedService from the repository manager
 * and returns its Observable for the given request body: getUnion fetches a FeedEntity, while
 * addUnion and delUnion return a BaseResponse. No response is inspected or transformed here.
 * onDestroy runs the base teardown and then sets the injected Gson and Application to null.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.CombinedSugarSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CombinedSugarSearchModel extends BaseModel implements CombinedSugarSearchContract.Model {

  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CombinedSugarSearchModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override public Observable<FeedEntity> getUnion(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .getUnion(requestBody);
  }

  /**
   * addUnion and delUnion share the same shape, a body in and a BaseResponse out, and differ only
   * in which FeedService endpoint they call.
   */
  @Override public Observable<BaseResponse> addUnion(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .addUnion(requestBody);
  }

  @Override public Observable<BaseResponse> delUnion(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .delUnion(requestBody);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
