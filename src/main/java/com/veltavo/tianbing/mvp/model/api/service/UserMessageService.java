/*
 * Declares one Retrofit POST that fetches the notice message list from a caller-built body and
 * decodes it as UserMessageEntity.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.UserMessageEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserMessageService {
    @POST("message/notice/lists")
    Observable<UserMessageEntity> getMessageList(@Body RequestBody body);
}
