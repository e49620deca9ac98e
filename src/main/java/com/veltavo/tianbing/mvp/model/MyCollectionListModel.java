/*
 * Gets collection data with FeedService.getCollection and sends mark requests with
 * FeedService.requestMark. The service comes from the repository manager, and both Observables are
 * returned unchanged. Gson and Application are set as fields after construction and cleared in
 * onDestroy, and none of this class's own methods read them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.MyCollectionListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With fragment scope, one instance is kept per fragment component.
 */
@FragmentScope
public class MyCollectionListModel extends BaseModel implements MyCollectionListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public MyCollectionListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Teardown in the base class runs first. Afterwards the Gson and Application references
        // are set to null, so any code that still uses them after destruction will find null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FeedEntity> getMyCollection(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .getCollection(params);
    }

    @Override
    public Observable<BaseResponse> markFeed(RequestBody params) {
        // markFeed sends its body to FeedService.requestMark.
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .requestMark(params);
    }
}
