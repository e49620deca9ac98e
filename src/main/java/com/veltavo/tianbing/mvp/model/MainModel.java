/*
 * Provides the main screen's network calls. Each method obtains a Retrofit service from the
 * inherited repository manager, passes the caller's request body through unchanged, and returns
 * that service's Observable. FeedService serves getFollowNew and getMessageNew, MessageService
 * serves registerPush, and MediaDataService serves viewAudio. The model adds no state and no error
 * handling, so subscribing, threading and failure handling are left to the caller.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.media.mvp.model.service.MediaDataService;
import com.veltavo.tianbing.mvp.contract.MainContract;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.MessageService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With activity scope, one instance is shared inside a single activity's component and is not
 * shared across activities.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FollowOrMsgNewEntity> getFollowNew(RequestBody params) {
        // The service is fetched from the repository manager on every call and is not held in a
        // field here.
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .getFollowNew(params);
    }

    @Override
    public Observable<FollowOrMsgNewEntity> getMessageNew(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .getMessageNew(params);
    }

    @Override
    public Observable<BaseResponse> registerPush(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class)
                .registerPush(params);
    }

    @Override
    public Observable<BaseResponse> viewAudio(RequestBody body) {
        // The method name and the service call differ: viewAudio is sent through
        // MediaDataService.viewVideo with the same body.
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class)
                .viewVideo(body);
    }
}
