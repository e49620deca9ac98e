/*
 * Provides the follow, report and content-loading requests for an activity-scoped screen. Every
 * method obtains a Retrofit service from the inherited repository manager, passes it a prepared
 * RequestBody, and returns the resulting Observable unchanged. The class declares no injected
 * fields and no onDestroy override, so it holds only the repository manager passed to its
 * constructor.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.LikeCommentContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LikeCommentModel extends BaseModel implements LikeCommentContract.Model {

    @Inject
    public LikeCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody requestBody, String type) {
        // Follow requests go to UserService rather than FeedService, with type passed alongside
        // the body as a second argument.
        return mRepositoryManager.obtainRetrofitService(UserService.class).doFocusAction(requestBody, type);
    }

    @Override
    public Observable<BaseResponse> reportFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportFeed(requestBody);
    }

    @Override
    public Observable<FeedContentEntity> loadContent(RequestBody requestBody) {
        // The contract method loadContent maps onto the service's loadFeed call, which yields a
        // FeedContentEntity.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).loadFeed(requestBody);
    }

    @Override
    public Observable<BaseResponse> reportUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportUser(requestBody);
    }
}
