/*
 * Activity-scoped model for comment details. Each method forwards its request body to a Retrofit
 * service from the repository manager and returns the resulting Observable unchanged. All methods
 * but the last use FeedService: they cover reply lists, a comment profile, praising, reporting and
 * deleting comments and replies, posting replies, and loading or reporting the content item. The
 * upload-token request at the end uses UserService. Nothing is subscribed, cached or mapped here,
 * so the caller picks threads and handles errors. The class has no injected Gson or Application
 * and keeps no state beyond the base repository manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.entity.base.CommentProfileEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@ActivityScope
public class CommentDetailsModel extends BaseModel implements CommentDetailsContract.Model {

  @Inject public CommentDetailsModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<ReplyListEntity> getReplyList(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .getReplyList(requestBody);
  }

  @Override public Observable<CommentProfileEntity> getCommentProfile(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .getCommentProfile(requestBody);
  }

  /**
   * Praising a comment goes to the doCommentLikeMark endpoint, while praising a reply goes to
   * doPraiseReply below.
   */
  @Override public Observable<BaseResponse> doPraiseComment(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .doCommentLikeMark(requestBody);
  }

  @Override public Observable<BaseResponse> reportReply(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .reportReply(requestBody);
  }

  @Override public Observable<BaseResponse> reportComment(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .reportComment(requestBody);
  }

  /**
   * Comments and replies are deleted through separate endpoints, doDeleteComment and
   * doDeleteReply, and each returns only a BaseResponse.
   */
  @Override public Observable<BaseResponse> deleteComment(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .doDeleteComment(requestBody);
  }

  @Override public Observable<BaseResponse> deleteReply(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .doDeleteReply(requestBody);
  }

  @Override public Observable<BaseResponse> doPraiseReply(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .doPraiseReply(requestBody);
  }

  /**
   * Posting a reply calls doPublishReply and returns a ReplyResultEntity rather than a bare
   * BaseResponse.
   */
  @Override public Observable<ReplyResultEntity> doReplyComment(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .doPublishReply(requestBody);
  }

  /**
   * Loads the content item through FeedService.loadFeed and returns a FeedContentEntity.
   */
  @Override public Observable<FeedContentEntity> loadContent(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .loadFeed(requestBody);
  }

  @Override public Observable<BaseResponse> reportFeed(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(FeedService.class)
        .reportFeed(requestBody);
  }

  /**
   * This is the only UserService call in the class; it asks for an upload token and returns an
   * UploadTokenEntity.
   */
  @Override public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(UserService.class)
        .getQiNiuToken(requestBody);
  }
}
