/*
 * Serves a feed story screen from many list sources. Every Model list method takes a RequestBody
 * and returns the same FeedEntity type, so the screen can switch between lottery, personal, shred,
 * follow, publish, history, collect, search and tag sources. Each result can then go through the
 * single View callback getFeedList. configGuide supplies guide data, and viewFeed returns only a
 * BaseResponse.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.ConfigGuideEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FeedStoryContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getFeedList(FeedEntity entity);

        FeedStoryActivity getActivity();

        void guideResult();
    }

    interface Model extends IModel {

        //获得FEED详情列表
        Observable<FeedEntity> getFeedList(RequestBody requestBody);

        //获得引导STORY
        Observable<ConfigGuideEntity> configGuide(RequestBody requestBody);

        /**
         * Returns only the base status reply, with no feed data.
         */
        Observable<BaseResponse> viewFeed(RequestBody requestBody);

        //获得彩票FEED列表
        Observable<FeedEntity> getLotteryList(RequestBody requestBody);

        //获得个人主页FEED列表
        Observable<FeedEntity> getPersonalFeedList(RequestBody requestBody);


        //获得碎片FEED列表
        Observable<FeedEntity> getShred(RequestBody requestBody);

        //获得关注FEED列表
        Observable<FeedEntity> getFeedFollow(RequestBody requestBody);

        //获得关注FEED列表 - 关注ing
        Observable<FeedEntity> getFollowFeedList(RequestBody requestBody);

        //发布FEED列表
        Observable<FeedEntity> getPublishList(RequestBody requestBody);

        //历史FEED列表
        Observable<FeedEntity> getHistoryList(RequestBody requestBody);

        //收藏FEED列表
        Observable<FeedEntity> getCollectList(RequestBody requestBody);

        //搜索Feed列表
        Observable<FeedEntity> getSearchFeedEntity(RequestBody requestBody);

        /**
         * It has the same return type as the other list calls, so its result can go through
         * getFeedList like theirs.
         */
        Observable<FeedEntity> getTagFeedList(RequestBody requestBody);
    }
}
