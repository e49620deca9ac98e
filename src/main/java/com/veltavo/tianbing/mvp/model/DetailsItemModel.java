/*
 * Turns each call from a detail screen's presenter into a network request. Every method gets a
 * Retrofit service interface from the repository manager it inherits from BaseModel and returns
 * that service's Observable unchanged. Most calls go to FeedService. Follow actions and the upload
 * token go to UserService, sending a comment goes to MessageService, and the gift list goes to
 * TransactionService. The class keeps no state between calls, so its methods can run in any order;
 * the request body is forwarded as given, and threading, subscription and error handling belong to
 * the caller.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.DetailsItemContract;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.CommentFeedEntity;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DessertSendResultEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.MessageService;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Dagger scopes this class to a fragment component, and every method reads the single repository
 * manager that the constructor passes up.
 */
@FragmentScope
public class DetailsItemModel extends BaseModel implements DetailsItemContract.Model {

    /**
     * BaseModel stores the injected manager as mRepositoryManager, the field that every method
     * below uses to look up a service.
     */
    @Inject
    public DetailsItemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * With Retrofit's RxJava adapter, the request is sent only when the returned Observable is
     * subscribed, so calling this method alone contacts no server.
     */
    @Override
    public Observable<BaseResponse> onDeleteFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).deleteFeed(requestBody);
    }

    @Override
    public Observable<FeedContentEntity> loadContent(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).loadFeed(body);
    }

    @Override
    public Observable<BaseResponse> reportFeed(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportFeed(body);
    }

    @Override
    public Observable<BaseResponse> reportUser(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportUser(body);
    }

    @Override
    public Observable<BaseResponse> markFeed(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }

    /**
     * The action string goes to UserService.doFocusAction as a separate argument next to the body,
     * so one method serves every follow-related action the service accepts.
     */
    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody body, String action) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doFocusAction(body, action);
    }

    /**
     * Comments are sent through MessageService. Replies, comment likes, comment reports and
     * comment deletes all go through FeedService instead.
     */
    @Override
    public Observable<CommentFeedEntity> sendComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MessageService.class).sendComment(body);
    }

    /**
     * The reply is sent through FeedService.doPublishReply, which answers with a ReplyResultEntity
     * rather than the CommentFeedEntity that sendComment returns.
     */
    @Override
    public Observable<ReplyResultEntity> doReplyComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doPublishReply(body);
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
     * Likes on a comment use FeedService.doCommentLikeMark. DetailsLikeModel.requestPraise calls
     * the same service method.
     */
    @Override
    public Observable<BaseResponse> requestPraise(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doCommentLikeMark(body);
    }

    @Override
    public Observable<BaseResponse> reportComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).reportComment(body);
    }

    @Override
    public Observable<BaseResponse> deleteComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).doDeleteComment(body);
    }

    @Override
    public Observable<BaseResponse> blockFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).blockFeed(requestBody);
    }

    @Override
    public Observable<BaseResponse> blockAdduser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).blockAdduser(requestBody);
    }

    @Override
    public Observable<BaseResponse> viewVideo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).viewVideo(requestBody);
    }

    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(requestBody);
    }

    /**
     * transShred returns CommentFeedEntity, the same type that sendComment yields.
     */
    @Override
    public Observable<CommentFeedEntity> transShred(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).transShred(requestBody);
    }

    @Override
    public Observable<GiftListsEntity> getGiftLists(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).getGiftLists(requestBody);
    }

    @Override
    public Observable<BaseResponse> setTopFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).setTopFeed(requestBody);
    }

    @Override
    public Observable<BaseResponse> setCollected(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).setCollected(requestBody);
    }

    @Override
    public Observable<CakeEntity> feedCake(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).feedCake(requestBody);
    }

    /**
     * cakeGive and cakeIndex both return DessertSendResultEntity. cakeIndex sends no body at all.
     */
    @Override
    public Observable<DessertSendResultEntity> cakeGive(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).cakeGive(requestBody);
    }

    @Override
    public Observable<DessertSendResultEntity> cakeIndex() {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).cakeIndex();
    }

    /**
     * Unlike the raw BaseResponse used elsewhere here, this result is typed, so callers get a List
     * of WishBoxInfo without casting.
     */
    @Override
    public Observable<BaseResponse<List<WishBoxInfo>>> getWishBoxStatistics(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getWishBoxStatistics(body);
    }

}
