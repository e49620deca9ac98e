/*
 * Declares two Retrofit POSTs: push registration, and publishing a comment on a feed, whose reply
 * is read into CommentFeedEntity, the type FeedService also uses for reposts.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.CommentFeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {

    //极光注册
    @POST("message/jiguang/register")
    Observable<BaseResponse> registerPush(@Body RequestBody body);

    //发送评论
    @POST("feed/comment/comment/publish")
    Observable<CommentFeedEntity> sendComment(@Body RequestBody body);
}
