/*
 * Declares the search endpoints: a global search across all result kinds, separate feed and user
 * searches, and searches limited to followed and personal feeds, each posting a caller-built body.
 * The personal path is the same one FeedService.getPersonalList posts to, with the same FeedEntity
 * result.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.GlobalAllEntity;
import com.veltavo.tianbing.mvp.entity.UserSearchEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchService {
    //全局搜索
    @POST("search/global/all")
    Observable<GlobalAllEntity> getGlobalAll(@Body RequestBody body);

    //全局搜索
    @POST("search/global/feed")
    Observable<FeedEntity> getGlobalFeed(@Body RequestBody body);

    //全局搜索
    @POST("search/global/user")
    Observable<UserSearchEntity> getGlobalUser(@Body RequestBody body);

    //关注列表搜索
    @POST("search/feed/followfeed")
    Observable<FeedEntity> getFollowFeedList(@Body RequestBody body);

    //个人列表
    @POST("search/feed/personal")
    Observable<FeedEntity> getPersonalFeedList(@Body RequestBody body);

    /**
     * Takes no parameters, so the rank request is an empty POST; it reuses DessertSeedEntity from
     * the cake contributors call.
     */
    @POST("feed/cake/rank")
    Observable<DessertSeedEntity> getCakeRankList();
}
