/*
 * Network layer for a feed screen. Each method takes a request body built by the caller and
 * returns the Observable from one Retrofit service endpoint. That service is obtained through the
 * repository manager held by the superclass. Requests go to three service interfaces: feed, user
 * and search. Nothing here subscribes, transforms or caches, so threading, error handling and
 * reading the response stay with the caller. An injected Gson and Application are held alongside
 * and released in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.FeedStoryContract;
import com.veltavo.tianbing.mvp.entity.ConfigGuideEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 金句和段子Model层
 */
@ActivityScope
public class FeedStoryModel extends BaseModel implements FeedStoryContract.Model {
    /**
     * Set by field injection after the constructor has run, so this field is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedStoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references, so the model keeps no
     * Gson or Application once its activity scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is looked up from the repository manager on every call instead of being kept in
     * a field, so the model holds no service reference of its own.
     */
    @Override
    public Observable<FeedEntity> getFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getFeed(requestBody);
    }

    /**
     * Goes to FeedService's getFeedFocus endpoint. This is a different endpoint from
     * getFollowFeedList below, which goes through SearchService.
     */
    @Override
    public Observable<FeedEntity> getFeedFollow(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getFeedFocus(requestBody);
    }

    /**
     * The publish and collect lists come from UserService but return the same FeedEntity type as
     * the feed lists, so one result path can handle either.
     */
    @Override
    public Observable<FeedEntity> getPublishList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getPublishList(requestBody);
    }

    @Override
    public Observable<FeedEntity> getCollectList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCollectList(requestBody);
    }

    /**
     * This method and the next two go through SearchService. getSearchFeedEntity maps to that
     * service's getGlobalFeed endpoint.
     */
    @Override
    public Observable<FeedEntity> getPersonalFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getPersonalFeedList(requestBody);
    }

    @Override
    public Observable<FeedEntity> getFollowFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getFollowFeedList(requestBody);
    }

    @Override
    public Observable<FeedEntity> getSearchFeedEntity(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getGlobalFeed(requestBody);
    }

    /**
     * Returns only the base response type, with no feed payload, unlike the list methods around
     * it.
     */
    @Override
    public Observable<BaseResponse> viewFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).viewFeed(requestBody);
    }

    @Override
    public Observable<ConfigGuideEntity> configGuide(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).configGuide(requestBody);
    }

    @Override
    public Observable<FeedEntity> getTagFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagFeedList(requestBody);
    }

    @Override
    public Observable<FeedEntity> getHistoryList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).viewHistory(requestBody);
    }

    /**
     * getShred and the lottery list also return FeedEntity through FeedService, so they share the
     * result type of the main feed.
     */
    @Override
    public Observable<FeedEntity> getShred(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getShred(requestBody);
    }

    @Override
    public Observable<FeedEntity> getLotteryList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).lotteryList(requestBody);
    }
}
