/*
 * Network layer for a follow and fans list page. The list itself comes from UserService, while
 * following and unfollowing go through FeedService. Each method forwards the caller's request body
 * and returns the service's Observable untouched, leaving subscription and error handling to the
 * caller.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class FocusFansPageModel extends BaseModel implements FocusFansPageContract.Model {
    @Inject
    public FocusFansPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * pagePath is passed to the service together with the body, so this one method serves both the
     * focus list and the fans list. How the path picks the endpoint is decided by the service.
     */
    @Override
    public Observable<FocusFansEntity> getFocusOrFansList(RequestBody requestBody, String pagePath) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserFocusOrFans(requestBody, pagePath);
    }

    /**
     * Returns a FollowFamousEntity, whereas followRelation and unFollowRelation below return only
     * the base response.
     */
    @Override
    public Observable<FollowFamousEntity> followFamous(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).followFamous(requestBody);
    }

    @Override
    public Observable<BaseResponse> followRelation(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).followRelation(requestBody);
    }

    @Override
    public Observable<BaseResponse> unFollowRelation(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).unFollowRelation(requestBody);
    }
}
