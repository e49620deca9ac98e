/*
 * Declares the View and Model sides of another history screen. The Model returns RxJava
 * Observables for fetching the feed list, clearing history and marking a feed, each built from an
 * OkHttp RequestBody. The View receives the resulting feed, the clearing and like-count changes,
 * and it exposes its widgets.
 */
package com.veltavo.tianbing.history.mvp.contract;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OtherHistoryContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中

    interface View extends IView {
        void getFeed(FeedEntity feed, boolean isRefresh);

        RefreshLayout getRefreshLayout();

        RecyclerView getRecyclerView();

        Activity getActivity();

        Fragment getFragment();

        void onCleanHistory();

        void onLikeCountChanged(int pLikes, int position);

        ImageView getDeleteIv();

        void setEmptyView();
    }

    /**
     * Its members match VideoHistoryContract.Model one for one, so a change here does not carry
     * over to that contract.
     */
    interface Model extends IModel {
        Observable<FeedEntity> getFeedList(RequestBody body);

        Observable<BaseResponse> cleanHistory(RequestBody body);

        Observable<BaseResponse> markFeed(RequestBody requestBody);
    }
}
