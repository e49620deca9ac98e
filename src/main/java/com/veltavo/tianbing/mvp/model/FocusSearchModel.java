/*
 * Handles search within followed content with two calls: the follow feed list from SearchService
 * and feed marking through FeedService's requestMark. Both return the service Observable as it is.
 * onDestroy only runs the base teardown, because the class holds no fields of its own.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.FocusSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 开辟Model专门用来处理关注的搜索
 */
@FragmentScope
public class FocusSearchModel extends BaseModel implements FocusSearchContract.Model {
    @Inject
    public FocusSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the same SearchService endpoint as FeedStoryModel.getFollowFeedList, so both models
     * receive results of the same type.
     */
    @Override
    public Observable<FeedEntity> getFollowFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getFollowFeedList(requestBody);
    }

    @Override
    public Observable<BaseResponse> markFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }
}
