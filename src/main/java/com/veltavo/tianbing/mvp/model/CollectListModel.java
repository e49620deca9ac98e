/*
 * Fragment-scoped model for the collect list. It only forwards request bodies to Retrofit services
 * taken from the repository manager. Loading the list goes through UserService and marking an item
 * goes through FeedService. Both methods return the service Observable untouched.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.CollectListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@FragmentScope
public class CollectListModel extends BaseModel implements CollectListContract.Model {

  @Inject public CollectListModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override public Observable<FeedEntity> getCollectList(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(UserService.class)
        .getCollectList(requestBody);
  }

  /**
   * Posts the body to FeedService.requestMark and passes the BaseResponse stream back as it is.
   */
  @Override public Observable<BaseResponse> markFeed(@Body RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .requestMark(requestBody);
  }
}
