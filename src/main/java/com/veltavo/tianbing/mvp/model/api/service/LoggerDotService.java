/*
 * Declares one Retrofit POST that sends a caller-built body to the logger dot path and returns
 * only a status BaseResponse.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoggerDotService {

    //日志上报
    @POST("common/logger/dot")
    Observable<BaseResponse> pullLogger(@Body RequestBody body);

}
