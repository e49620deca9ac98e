/*
 * Supplies the lottery list screen's requests. Both methods obtain FeedService from the repository
 * manager inherited from BaseModel and return the call's Observable unchanged. Gson and
 * Application are field-injected after construction and cleared in onDestroy, so they are only
 * usable between injection and destroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.LotteryListContract;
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
public class LotteryListModel extends BaseModel implements LotteryListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LotteryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy has run, so reads of these fields after destroy see null.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<FeedEntity> getLotteryFeedList(RequestBody requestBody) {
        // The contract name getLotteryFeedList maps onto the service's lotteryList call, which
        // yields a FeedEntity.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).lotteryList(requestBody);
    }

    @Override
    public Observable<BaseResponse> markFeed(RequestBody requestBody) {
        // Marking a feed goes to the service's requestMark endpoint and returns only a
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }
}
