/*
 * Fragment-scoped data layer for the user page: every method gets a Retrofit service from the
 * repository manager and returns its Observable unchanged. Follow actions and user info go to
 * UserService; feed and user reports, blocking, guide config and marks config go to FeedService;
 * chat login, conversation user info and stranger chat go to ChatService. The model adds no
 * mapping, caching or threading, so the presenter owns scheduling and error handling.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.mvp.contract.UserPageContract;
import com.veltavo.tianbing.mvp.entity.ConfigGuideEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@FragmentScope
public class UserPageModel extends BaseModel implements UserPageContract.Model {

    @Inject
    public UserPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Body and operation are forwarded in the same order the service method takes them.
     */
    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody body, String operation) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doFocusAction(body, operation);
    }

    @Override
    public Observable<BaseResponse> reportFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportFeed(requestBody);
    }

    @Override
    public Observable<BaseResponse> reportUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportUser(requestBody);
    }

    @Override
    public Observable<BaseResponse> blockAdduser(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).blockAdduser(body);
    }

    @Override
    public Observable<ConfigGuideEntity> configGuide(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).configGuide(body);
    }

    /**
     * Returns the raw ResponseBody rather than an entity, so the caller has to read and parse the
     * payload itself.
     */
    @Override
    public Observable<ResponseBody> getUserInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo(body);
    }

    /**
     * Also returns a raw ResponseBody, unlike the other FeedService calls here, which return
     * parsed entities.
     */
    @Override
    public Observable<ResponseBody> configMarks(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).configMarks(body);
    }

    /**
     * The only call here with no request body; the service sends no per-call data for it.
     */
    @Override
    public Observable<BaseResponse> jiguangImLogin() {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).jiguangImLogin();
    }

    @Override
    public Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(requestBody);
    }

    @Override
    public Observable<StrangerChatEntity> strangerChat(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).strangerChat(requestBody);
    }
}
