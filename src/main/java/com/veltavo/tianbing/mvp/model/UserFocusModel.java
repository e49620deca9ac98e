/*
 * Fragment-scoped model that turns each call from its presenter into a request on the FeedService
 * Retrofit interface, obtained from the inherited repository manager. Each of the five methods
 * passes its RequestBody straight through to one FeedService method and returns that Observable
 * without subscribing. Threading, error handling and disposal therefore belong to the caller. The
 * methods share no state beyond the repository manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.UserFocusContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@FragmentScope
public class UserFocusModel extends BaseModel implements UserFocusContract.Model {

  @Inject
  public UserFocusModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<FeedEntity> getFeedList(RequestBody body) {
    // The service is looked up per call rather than stored, so the model keeps no reference to it
    // between requests.
    return mRepositoryManager.obtainRetrofitService(FeedService.class).getFeedFocus(body);
  }

  @Override public Observable<BaseResponse> markFeed(@Body RequestBody requestBody) {
    return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
  }

  @Override public Observable<FollowFamousEntity> followFamous(RequestBody mRequestBody) {
    return mRepositoryManager.obtainRetrofitService(FeedService.class)
        .followFamous(mRequestBody);
  }

  @Override
  public Observable<BaseResponse> followRelation(RequestBody body) {
    return mRepositoryManager.obtainRetrofitService(FeedService.class).followRelation(body);
  }

  @Override
  public Observable<BaseResponse> unFollowRelation(RequestBody body) {
    return mRepositoryManager.obtainRetrofitService(FeedService.class).unFollowRelation(body);
  }
}
