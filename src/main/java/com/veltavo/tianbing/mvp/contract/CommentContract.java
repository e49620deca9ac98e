/*
 * Declares the comment list contract: a Model with six Observable calls, each built from a request
 * body, to list, praise, delete, report and reply to comments and to load feed content, and a View
 * that exposes its fragment, comment listener and refresh layout.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 寒暄 Contract
 * </pre>
 */
public interface CommentContract {
  interface Model extends IModel {
    Observable<CommentReplyEntity> getCommentList(RequestBody mParamBody);

    Observable<BaseResponse> requestPraise(RequestBody mParamBody);

    Observable<BaseResponse> deleteComment(RequestBody mParamBody);

    Observable<BaseResponse> reportComment(RequestBody mParamBody);

    Observable<FeedContentEntity> loadContent(RequestBody mParamBody);

    Observable<ReplyResultEntity> doReplyComment(RequestBody mParamBody);

  }

  interface View extends IView {

    Fragment getFragment();

    CommentListTextView.onCommentListener getCommentListener();

    RefreshLayout getRefreshLayout();

    void setEmptyView();

    /**
     * Receives the praise response with the position and praise state passed in by the caller.
     */
    void requestPraised(BaseResponse data, int position, int praiseState);

    void onDeleteedItem(int itemPosition);

    /**
     * Takes the new reply bean along with an item position.
     */
    void doReplyReplyed(CommentReplyEntity.ListsBean.ReplyListsBean replyBean, int itemPosition);

    void onContentLoaded(FeedContentEntity data);
  }
}
