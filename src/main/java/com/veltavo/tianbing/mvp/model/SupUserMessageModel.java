/*
 * Data layer for a user-message screen: each method obtains a service interface from the
 * repository manager, forwards the request body to one endpoint and returns that Observable
 * unchanged. Message listing goes to UserMessageService. Replies, web requests, union deletion and
 * cakeBixin go to FeedService. Follow actions and the QiNiu upload token go to UserService, and
 * reply rewards go to TransactionService. No method transforms, caches or validates data, and
 * subscription and threading are left to the caller. Gson and Application arrive by field
 * injection after construction and are cleared in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.veltavo.tianbing.mvp.model.api.service.UserMessageService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Fragment scope means one instance is shared for the lifetime of the fragment component that
 * provides it.
 */
@FragmentScope
public class SupUserMessageModel extends BaseModel implements SupUserMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SupUserMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup, so the model no longer keeps the
     * Application or Gson reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserMessageEntity> getMessageList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserMessageService.class).getMessageList(body);
    }


    @Override
    public Observable<ReplyResultEntity> doReplyComment(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doPublishReply(requestBody);
    }


    @Override
    public Observable<BaseResponse> doWebRequest(String path, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doWebRequest(path, requestBody);
    }

    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody requestBody, String type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doFocusAction(requestBody, type);
    }

    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(body);
    }

    @Override
    public Observable<BaseResponse> replyReward(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).replyReward(body);
    }


    @Override
    public Observable<BaseResponse> delUnion(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).delUnion(requestBody);
    }

    @Override
    public Observable<BaseResponse> cakeBixin(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).cakeBixin(requestBody);
    }
}
