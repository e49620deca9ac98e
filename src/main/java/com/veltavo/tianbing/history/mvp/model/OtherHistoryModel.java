/*
 * Implements the other-history Model by asking the repository manager for the FeedService Retrofit
 * service and forwarding each request body. getFeedList goes to viewHistory, cleanHistory goes to
 * cleanHistory and markFeed goes to requestMark. Gson and Application are injected fields, and
 * onDestroy clears them.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;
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
 * FragmentScope marks the class so that Dagger reuses one instance within a fragment-scoped
 * component.
 */
@FragmentScope
public class OtherHistoryModel extends BaseModel implements OtherHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OtherHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FeedEntity> getFeedList(RequestBody body) {
        // The service is obtained on every call rather than stored, so each request goes through
        // the repository manager's lookup.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).viewHistory(body);
    }

    @Override
    public Observable<BaseResponse> cleanHistory(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).cleanHistory(body);
    }

    @Override
    public Observable<BaseResponse> markFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }
}
