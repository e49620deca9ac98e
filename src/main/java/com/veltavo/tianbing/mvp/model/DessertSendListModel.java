/*
 * Activity-scoped model that issues two FeedService requests through the repository manager:
 * cakeContributors yields a DessertSeedEntity, and cakeBixin yields only a status BaseResponse.
 * Both accept a prepared RequestBody and hand back the service Observable without subscribing, so
 * callers choose threads and handle errors themselves.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.DessertSendListContract;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class DessertSendListModel extends BaseModel implements DessertSendListContract.Model {

    @Inject
    public DessertSendListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DessertSeedEntity> cakeContributors(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .cakeContributors(requestBody);
    }

    @Override
    public Observable<BaseResponse> cakeBixin(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .cakeBixin(requestBody);
    }
}
