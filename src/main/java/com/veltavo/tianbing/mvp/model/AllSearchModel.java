/*
 * Fragment-scoped model behind the all-search contract. Its two search calls go to SearchService
 * and its mark call goes to FeedService, and each service is obtained on demand from the inherited
 * repository manager. Every method returns the Retrofit Observable as is, leaving subscription and
 * threading to the presenter, and the model holds no fields of its own.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.AllSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.GlobalAllEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

//======================================================================================================================
@FragmentScope
public class AllSearchModel extends BaseModel implements AllSearchContract.Model
{
  @Inject
  public AllSearchModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  /**
   * Only runs the base cleanup, because this class has no fields of its own to release.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public Observable<GlobalAllEntity> getGlobalAllEntity(RequestBody requestBody)
  {
    return mRepositoryManager.obtainRetrofitService(SearchService.class).getGlobalAll(requestBody);
  }

  @Override
  public Observable<FeedEntity> getGlobalFeedEntity(RequestBody requestBody)
  {
    return mRepositoryManager.obtainRetrofitService(SearchService.class).getGlobalFeed(requestBody);
  }

  @Override
  public Observable<BaseResponse> markFeed(@Body RequestBody requestBody)
  {
    // Uses the same FeedService.requestMark call as BriefSearchModel.markFeed, so marking from
    // either search model reaches one endpoint.
    return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
  }
}
//======================================================================================================================
