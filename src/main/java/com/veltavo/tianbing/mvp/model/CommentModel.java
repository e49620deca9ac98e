/*
 * Exposes the comment screen's network operations as RxJava Observables: listing, liking, replying
 * to, reporting and deleting comments, plus loading a feed item. Every method takes a prepared
 * okhttp RequestBody, obtains the FeedService Retrofit interface from the repository manager
 * inherited from BaseModel, and returns that service call's Observable unchanged. No state is kept
 * beyond the injected manager, and nothing here subscribes, so threading, error handling and
 * disposal rest with the caller.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.CommentContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 评论回复列表 Model 实现类
 */

@FragmentScope
public class CommentModel extends BaseModel implements CommentContract.Model {

    /**
     * Fragment-scoped through the class annotation; the manager goes to BaseModel, which holds it
     * as the mRepositoryManager used by every method below.
     */
    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CommentReplyEntity> getCommentList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .getCommentList(requestBody);
    }

    /**
     * The praise request maps to the service's doCommentLikeMark endpoint, and the reply is only a
     * BaseResponse with no updated comment data.
     */
    @Override
    public Observable<BaseResponse> requestPraise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .doCommentLikeMark(requestBody);
    }

    @Override
    public Observable<ReplyResultEntity> doReplyComment(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .doPublishReply(requestBody);
    }

    @Override
    public Observable<BaseResponse> reportComment(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .reportComment(requestBody);
    }

    @Override
    public Observable<BaseResponse> deleteComment(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .doDeleteComment(requestBody);
    }

    /**
     * Unlike the other methods, this returns feed content rather than comment data, through the
     * service's loadFeed call.
     */
    @Override
    public Observable<FeedContentEntity> loadContent(RequestBody rq) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .loadFeed(rq);
    }
}
