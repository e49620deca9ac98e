/*
 * Pairs a screen-side View and a data-side Model for a details page that shows likes and comments.
 * Each Model method takes a prebuilt okhttp RequestBody and returns an RxJava Observable of the
 * parsed reply, so the caller builds the body, subscribes, and passes the result on to the View.
 * The View lends its adapter, refresh layout, recycler view, fragment and comment listener so list
 * changes can be applied in place. It also offers local-refresh callbacks for comment counts,
 * removed feeds or comments, praise state and reward sync.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsLikeFragment;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface DetailsLikeContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        FeedContentAdapter getAdapter();

        RefreshLayout getRefreshLayout();
        RecyclerView getRecyclerView();

        DetailsLikeFragment getFragment();

        CommentListTextView.onCommentListener getCommentListener();

        /**
         * Takes the list position, the new count and the reply entity involved, so a single row
         * can be updated without reloading the whole list.
         */
        void changeCommentCount(int position,int count,CommentReplyEntity.ListsBean.ReplyListsBean commentEntity);

        //局部刷新，删除对应Feed/评论 传入Feed/评论ID
        void removeInputFeed(String id);
        void removeInputComment(String id);

        //局部刷新，点赞及取消点赞更新列表
        void synchPraise(int type,int praised);

        //打赏结果回调同步
        void synchData(List<DetailsContentEntity> list);
    }

    interface Model extends IModel {
        Observable<FocusFansEntity> getLikeList(RequestBody requestBody);

        Observable<CommentReplyEntity> getCommentList(RequestBody requestBody);

        Observable<BaseResponse> requestPraise(RequestBody requestBody);

        Observable<BaseResponse> reportFeed(@Body RequestBody requestBody);
        Observable<BaseResponse> reportComment(RequestBody requestBody);

        Observable<BaseResponse> deleteComment(RequestBody requestBody);

        Observable<ReplyResultEntity> doReplyComment(RequestBody requestBody);
    }
}
