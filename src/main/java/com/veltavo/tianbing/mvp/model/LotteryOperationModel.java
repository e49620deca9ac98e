/*
 * Fetches a lottery result for an activity-scoped screen. getLotteryResult obtains FeedService
 * from the inherited repository manager, calls its lotteryResult endpoint with the prepared body,
 * and returns the Observable of FeedContentEntity unchanged. Gson and Application are
 * field-injected and set to null in onDestroy after the base teardown, so later reads of them see
 * null.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LotteryOperationModel extends BaseModel implements LotteryOperationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LotteryOperationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FeedContentEntity> getLotteryResult(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).lotteryResult(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
