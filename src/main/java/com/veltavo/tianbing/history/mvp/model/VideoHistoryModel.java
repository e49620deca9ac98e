/*
 * Serves the video history Model role by obtaining the FeedService Retrofit service from the
 * repository manager and forwarding each request body. The feed list goes to viewHistory, clearing
 * goes to cleanHistory and marking goes to requestMark. The injected Gson and Application fields
 * are released in onDestroy.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Unlike OtherHistoryModel it carries no scope annotation, so each injection gets a new instance
 * unless a provider caches it.
 */
public class VideoHistoryModel extends BaseModel implements VideoHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoHistoryModel(IRepositoryManager repositoryManager) {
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
        // The service lookup happens on each call, and nothing is cached in this class.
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
