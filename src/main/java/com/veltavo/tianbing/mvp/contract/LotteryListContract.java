/*
 * Shows a lottery feed list. The Model fetches the lottery feed and marks feeds. The View lends
 * its activity, recycler view, refresh layout and a delete image view. Feed results arrive in
 * getFeed with a flag telling whether they belong to a load-more, and like counts change through a
 * type and count pair.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LotteryListContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        RecyclerView getRecyclerView();

        SmartRefreshLayout getRefreshLayout();

        ImageView getDeleteIv();

        void getFeed(FeedEntity feedEntity, boolean isLoadMore);

        void onLikeCountChanged(int type, int count);
    }

    interface Model extends IModel {
        //获取彩票流
        Observable<FeedEntity> getLotteryFeedList(RequestBody bean);

        //标记FEED
        Observable<BaseResponse> markFeed(RequestBody requestBody);
    }
}
