/*
 * Fragment-scoped model for a list of published feeds. Fetching the list goes through UserService
 * and marking a feed goes through FeedService, and each returns the Retrofit Observable unchanged.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.PublishListContract;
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
public class PublishListModel extends BaseModel implements PublishListContract.Model {

    @Inject
    public PublishListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes the body straight through without inspecting it; any paging or filtering the body
     * carries is up to the caller.
     */
    @Override
    public Observable<FeedEntity> getPublishList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getPublishList(requestBody);
    }

    /**
     * Unlike getPublishList, this obtains FeedService, so its body has to suit that service's
     * requestMark endpoint.
     */
    @Override
    public Observable<BaseResponse> markFeed(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .requestMark(requestBody);
    }
}
