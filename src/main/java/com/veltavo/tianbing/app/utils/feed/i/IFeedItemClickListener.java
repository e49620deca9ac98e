/*
 * Declares the callbacks a feed list raises when the user acts on an item: marking, commenting,
 * opening a user page, following, tag taps, lottery taps and opening details.
 * SimpleFeedItemClickListener supplies defaults for several of them.
 */
package com.veltavo.tianbing.app.utils.feed.i;

import android.app.Activity;

import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

public interface IFeedItemClickListener {

    /**
     * when like/dislike
     **/
    void likeEvent(Activity activity, FeedAdapter mAdapter, String feedid, int marked, int type, int position, String source);

    /**
     * when comment
     **/
    void commentEvent(int feedType, PlaylistParam param);


    /**
     * 用户信息界面
     ***/
    void userPageEvent(Activity activity, String sweetid, FeedEntity.ListsBean.OwnerBean owner);

    /***
     * 用户主页关注某个用户
     ***/
    void followUser(FollowFamousEntity.ListsBean item, int position);

    /***
     * feed item内某个tag点击事件
     **/
    void tagEvent(String tagId, Activity activity);

    /**
     * 抽奖点击事件
     */
    void lotteryEvent(String feedId, int position, int status);


    /**
     * item详情页
     */
    void detailsEvent(int feedType, PlaylistParam param);
}
