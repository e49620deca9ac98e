/*
 * Fragment-scoped data layer for the user message screen: each method asks the repository manager
 * for a Retrofit service interface and returns that service's Observable without adding any
 * mapping, threading or error handling. Message lists come from UserMessageService, replies and
 * generic operations go to FeedService, and follow actions and upload tokens go to UserService.
 * Request bodies are passed through as given, so building them is up to the caller, and the
 * network call runs only when the caller subscribes.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.UserMessageContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserMessageService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@FragmentScope
public class UserMessageModel extends BaseModel implements UserMessageContract.Model {

    @Inject
    public UserMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserMessageEntity> getMessageList(RequestBody requestBody) {
        return mRepositoryManager
                .obtainRetrofitService(UserMessageService.class)
                .getMessageList(requestBody);
    }

    /**
     * The reply is sent through FeedService's publish-reply endpoint, not through the message
     * service that supplied the list.
     */
    @Override
    public Observable<ReplyResultEntity> doReplyComment(RequestBody requestBody) {
        return mRepositoryManager.
                obtainRetrofitService(FeedService.class)
                .doPublishReply(requestBody);
    }

    /**
     * The operation string is forwarded beside the body as given; which server action it selects
     * is defined by FeedService, not here.
     */
    @Override
    public Observable<BaseResponse> doWebRequest(String operation, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .doWebRequest(operation, requestBody);
    }

    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody body, String operation) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .doFocusAction(body, operation);
    }

    /**
     * Returns the token entity exactly as the service produces it; this model neither caches nor
     * refreshes the token.
     */
    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getQiNiuToken(body);
    }
}
