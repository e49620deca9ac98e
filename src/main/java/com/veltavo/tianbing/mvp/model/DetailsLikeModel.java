/*
 * Backs a view of a feed's likes and comments with network calls. Each method gets FeedService
 * from the inherited repository manager and returns that service's Observable for the given body.
 * Its methods are a subset of DetailsItemModel's, and each name maps to the same FeedService
 * method there. The class holds no state of its own.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class DetailsLikeModel extends BaseModel implements DetailsLikeContract.Model {

    @Inject
    public DetailsLikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only delegates to BaseModel, because this class has no fields of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<FocusFansEntity> getLikeList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getLikeList(body);
    }

    @Override
    public Observable<CommentReplyEntity> getCommentList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getCommentList(body);
    }

    /**
     * Goes to doCommentLikeMark, as DetailsItemModel does, so a comment like uses one endpoint
     * whichever screen sends it.
     */
    @Override
    public Observable<BaseResponse> requestPraise(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doCommentLikeMark(body);
    }

    /**
     * Replies use doPublishReply and deletes use doDeleteComment, the same mapping
     * DetailsItemModel uses.
     */
    @Override
    public Observable<ReplyResultEntity> doReplyComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doPublishReply(body);
    }

    @Override
    public Observable<BaseResponse> deleteComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doDeleteComment(body);
    }

    @Override
    public Observable<BaseResponse> reportFeed(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportFeed(body);
    }

    @Override
    public Observable<BaseResponse> reportComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportComment(body);
    }
}
