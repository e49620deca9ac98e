/*
 * Connects the home page to its data: banners, recommended tags, feed lists, hot items, feed
 * preferences and feed marking. Each of these is requested by a Model method that maps a
 * RequestBody to an Observable, except feedValue, which needs no body. Results come back through
 * View callbacks such as preferencesSuccess, tagSuccess and onUpdateBanner. The View also lends
 * its fragment, recycler view, refresh layout and adapter.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.BannerEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface HomePageContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //用于适配android.support.v4
        Fragment getFragment();

        RecyclerView getRecyclerView();

        RefreshLayout getRefreshLayout();

        BaseQuickAdapter getAdapter();

        void preferencesSuccess(FeedValueEntity feedValueEntity, boolean isMore);

        void tagSuccess(TagRecommendEntity entity);

        void onUpdateBanner(BannerEntity entity);

        void setEmptyView();

        /**
         * Takes a list position and returns the native-express ad helper for that position.
         */
        AdHelperNativeExpress getAdHelper(int position);

        /**
         * 重置viewedIndex、bannerMarkedList、bannerCountList
         */
        void resetViewedIndex();
        void localComplete();

    }

    /**
     * Unlike the other calls, feedValue takes no request body, and closeBanner expects a body
     * carrying the banner id, per its comment.
     */
    interface Model extends IModel {
        //标记FEED
        Observable<BaseResponse> markFeed(RequestBody requestBody);

        //偏好设置
        Observable<FeedValueEntity> feedValue();

        //设置偏好
        Observable<BaseResponse> feedSet(RequestBody requestBody);

        //热门
        Observable<FeedEntity> getShred(RequestBody requestBody);

        //首页查banner
        Observable<BannerEntity> getBannerList(RequestBody requestBody);

        //首页查tag
        Observable<TagRecommendEntity> getTagRecommendList(RequestBody requestBody);

        //首页查feed
        Observable<FeedEntity> getFeedList(RequestBody requestBody);

        //关闭banner入参 bannerId
        Observable<BaseResponse> closeBanner(@Body RequestBody requestBody);

    }
}
