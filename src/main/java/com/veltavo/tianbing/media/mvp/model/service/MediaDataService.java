/*
 * Retrofit declarations for the media endpoints: every call is a POST whose body is a ready-built
 * RequestBody, and whose result is an RxJava Observable that makes the request once subscribed.
 * Calls typed as ResponseBody leave JSON parsing to the caller, while viewVideo and sendDanmaku
 * are converted straight into BaseResponse.
 */
package com.veltavo.tianbing.media.mvp.model.service;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MediaDataService {
    // 动态详情
    @POST("feed/profile/index")
    Observable<ResponseBody> getFeedById(@Body RequestBody params);

    // 获取随机推荐列表
    @POST("feed/recommend/playlists")
    Observable<ResponseBody> getPlayList(@Body RequestBody params);

    // 获取相似推荐
    @POST("feed/recommend/similar")
    Observable<ResponseBody> getSimilarPlayList(@Body RequestBody params);

    // 上传播放记录
    @POST("feed/profile/play")
    Observable<BaseResponse> viewVideo(@Body RequestBody params);

    // 获取弹幕信息
    @POST("feed/comment/barrage/lists")
    Observable<ResponseBody> getDanmakuData(@Body RequestBody params);

    // 发射单个弹幕
    @POST("feed/comment/barrage/publish")
    Observable<BaseResponse> sendDanmaku(@Body RequestBody params);
}
