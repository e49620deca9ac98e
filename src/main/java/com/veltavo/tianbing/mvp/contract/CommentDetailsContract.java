/*
 * Declares the comment detail contract. Its Model takes a request body for every call and returns
 * an Observable: it lists replies, loads the comment profile, praises, deletes and reports
 * comments and replies through separate calls, reports a feed, posts a reply, loads content and
 * requests an upload token. Its View exposes its list, activity and refresh layout, and receives
 * results through callbacks, many of them keyed by list position.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.entity.base.CommentProfileEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CommentDetailsContract {
  interface Model extends IModel {
    Observable<ReplyListEntity> getReplyList(RequestBody mParamBody);

    Observable<CommentProfileEntity> getCommentProfile(RequestBody mParamBody);

    Observable<BaseResponse> doPraiseComment(RequestBody mParamBody);

    Observable<BaseResponse> doPraiseReply(RequestBody mParamBody);

    Observable<BaseResponse> deleteComment(RequestBody mParamBody);

    Observable<BaseResponse> deleteReply(RequestBody mParamBody);

    Observable<BaseResponse> reportComment(RequestBody mParamBody);

    Observable<BaseResponse> reportReply(RequestBody mParamBody);

    Observable<BaseResponse> reportFeed(@Body RequestBody mParamBody);

    Observable<ReplyResultEntity> doReplyComment(RequestBody mParamBody);

    Observable<FeedContentEntity> loadContent(RequestBody mParamBody);

    Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody mParamBody);
  }

  interface View extends IView {
    RecyclerView getRecyclerView();

    Activity getActivity();

    RefreshLayout getRefreshLayout();

    void showLoadingRightNow();

    void setEmptyView(int type);

    void syncReplyList(CommentReplyEntity.ListsBean commentListsBean);

    /**
     * Comment praise and reply praise are reported through separate callbacks, each with a
     * position and the new state.
     */
    void onPraiseCommented(int position, int state);

    void onPraiseReplyed(int position, int state);

    void doCommentReplyed(ReplyListEntity.ListsBean commentPostResult);

    /**
     * Receives the posted reply plus a from string passed by the caller.
     */
    void doReplyReplyed(ReplyListEntity.ListsBean replyPostResult, String from);

    /**
     * Takes the position of the deleted entry and a separate item position.
     */
    void onDeleteedItem(int deletePOS, int itemPos);

    void initCommentData(int itemPosition);

    void onContentLoaded(FeedContentEntity data);
  }
}
