/*
 * Supplies the chat-details screen's data layer. Each request method obtains a Retrofit service
 * from the repository manager, passes its request body through unchanged, and returns that
 * service's Observable without transforming it. Group info, the message-disturb setting, user
 * info, and quitting, dismissing or reporting a group go through ChatService. Publishing a feed
 * goes through FeedService. The injected Gson and Application are never read here and exist only
 * to be released in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ChatDetailsContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.entity.PublishResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped to the activity component, so the presenter and anything else in that component share one
 * instance.
 */
@ActivityScope
public class ChatDetailsModel extends BaseModel implements ChatDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel, which exposes it as mRepositoryManager for every
     * request method below. mGson and mApplication are set only after this constructor returns, so
     * they are still null while it runs.
     */
    @Inject
    public ChatDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convGroupInfo(data);
    }

    @Override
    public Observable<BaseResponse> groupMessageDisturb(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).groupMessageDisturb(data);
    }

    @Override
    public Observable<ConvUserInfoEntity> convUserInfo(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(data);
    }

    @Override
    public Observable<BaseResponse> quitGroup(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).quitGroup(requestBody);
    }

    @Override
    public Observable<BaseResponse> dismissGroup(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).dismissGroup(requestBody);
    }

    @Override
    public Observable<BaseResponse> reportGroup(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).reportGroup(requestBody);
    }

    /**
     * This is the one call here that goes to FeedService rather than ChatService, and its
     * PublishResultEntity comes straight from that service.
     */
    @Override
    public Observable<PublishResultEntity> doPublishFeed(RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doPublishFeed(bodyParams);
    }

    /**
     * Runs BaseModel's teardown first, then clears the two injected references. No method in this
     * class reads them, so clearing them only changes what this object keeps reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
