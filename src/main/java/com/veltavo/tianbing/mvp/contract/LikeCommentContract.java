/*
 * Loads feed content and handles follow and report actions for a like and comment screen. The
 * Model returns Observables for loading content, following (with a tag string passed alongside the
 * body), and reporting a feed or a user. The View receives the content and a follow result string,
 * and lends its activity.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface LikeCommentContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onContentLoaded(FeedContentEntity entity);

        Activity getActivity();

        void onFocusResult(String ability);

    }

    interface Model extends IModel {
        Observable<FeedContentEntity> loadContent(RequestBody requestBody);

        Observable<FollowResultEntity> doFocusAction(RequestBody requestBody, String tag);
        //举报
        Observable<BaseResponse> reportFeed(@Body RequestBody requestBody);

        Observable<BaseResponse> reportUser(@Body RequestBody requestBody);

    }
}
