/*
 * Fragment-scoped model for brief search, with one search call and one mark call. Each call
 * obtains its Retrofit service from the inherited repository manager and returns the Observable
 * for the presenter to subscribe to. The field-injected Gson and Application are held but not used
 * by these methods, and onDestroy clears them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.BriefSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

//======================================================================================================================
@FragmentScope
public class BriefSearchModel extends BaseModel implements BriefSearchContract.Model
{
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public BriefSearchModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<FeedEntity> getSearchBriefResult(RequestBody requestBody)
  {
    // Uses SearchService.getGlobalFeed, the same endpoint as AllSearchModel.getGlobalFeedEntity,
    // so any difference between brief and full results must come from the request body.
    return mRepositoryManager.obtainRetrofitService(SearchService.class).getGlobalFeed(requestBody);
  }

  @Override
  public Observable<BaseResponse> markFeed(RequestBody requestBody)
  {
    return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
  }
}
//======================================================================================================================
