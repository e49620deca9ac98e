/*
 * Data source for a tag's topic list: it loads a tag's users and feed and sends mark and follow
 * requests. Each method obtains FeedService or UserService from the repository manager and returns
 * the service's Observable unchanged. Request bodies are built by the caller, and nothing here
 * parses, caches or retries. Gson and Application are field-injected after construction and
 * cleared in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.TagItemListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.TagUserEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 话题列表
 */
@FragmentScope
public class TagItemListModel extends BaseModel implements TagItemListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TagItemListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TagUserEntity> getTagUserList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagUserList(body);
    }

    @Override
    public Observable<FeedEntity> getFeedList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagFeedList(body);
    }

    @Override
    public Observable<BaseResponse> markFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }

    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody requestBody, String type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doFocusAction(requestBody, type);
    }

}
