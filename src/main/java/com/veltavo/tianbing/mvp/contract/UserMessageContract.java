/*
 * Splits the user message screen into a Model, which turns each RequestBody into an RxJava
 * Observable of one typed response, and a View, which exposes the message list, its refresh layout
 * and host fragment and receives results. Follow and reply outcomes come back to the View through
 * onFocusResult and doCommentReplyed, which carry the user id or comment id alongside the result.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface UserMessageContract {
    public interface View extends IView {
        RecyclerView getRecyclerView();

        Fragment getFragment();

        void refreshData();

        void showLoadingRightNow();

        void setEmptyView();

        RefreshLayout getRefreshLayout();

        void onFocusResult(String userId,int type);

        void doCommentReplyed(ReplyResultEntity result,String commentId);
    }

    public interface Model extends IModel {
        Observable<UserMessageEntity> getMessageList(RequestBody postData);
        /**
         * The follow action type is passed as a plain String beside the request body rather than
         * inside it.
         */
        Observable<FollowResultEntity> doFocusAction(RequestBody postData, String type);
        Observable<ReplyResultEntity> doReplyComment(RequestBody postData);
        Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody body);
        Observable<BaseResponse> doWebRequest(String url, RequestBody params);
    }
}
