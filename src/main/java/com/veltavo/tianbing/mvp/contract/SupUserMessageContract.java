/*
 * Contract for the message list in a Fragment: the Model loads messages, replies to comments,
 * follows users, deletes, rewards replies, fetches an upload token and sends generic requests, and
 * the View gets the matching callbacks and exposes its refresh, fragment and list handles.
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

/**
 * <pre>
 *     desc   : SupUserMessage-消息列表（包括一些无关的个人操作）
 * </pre>
 */
public interface SupUserMessageContract {
    interface View extends IView {
        void setEmptyView();

        void onFocusResult(String userId, int display);

        RefreshLayout getRefreshLayout();
        Fragment getFragment();
        RecyclerView getRecyclerView();

        /**
         * Receives the reply result together with the id of the comment that was replied to.
         */
        void doCommentReplyed(ReplyResultEntity entity, String commentId);

        void refreshData();

        void showLoadingRightNow();

        void delUnion();

        void replyReward();
    }

    interface Model extends IModel {
        /**
         * Takes a route string beside the body, so this one method serves requests whose route the
         * caller chooses.
         */
        Observable<BaseResponse> doWebRequest(String route, RequestBody params);

        Observable<UserMessageEntity> getMessageList(RequestBody params);

        Observable<ReplyResultEntity> doReplyComment(RequestBody params);

        /**
         * The second argument is a string flag passed along with the body, the same signature as
         * doFocusAction in TagItemListContract.
         */
        Observable<FollowResultEntity> doFocusAction(RequestBody params, String isCheckFamous);

        Observable<BaseResponse> cakeBixin(@Body RequestBody params);

        Observable<BaseResponse> replyReward(@Body RequestBody json);
        Observable<BaseResponse> delUnion(RequestBody params);

        Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody params);
    }
}
