/*
 * Declares account and settings endpoints: logout, binding info, notification and feed settings,
 * feedback, update checks, the block list and the splash screen. Four calls take no parameters and
 * post an empty body: logout, the message-setting read, the feed-setting read and the splash
 * screen. The rest send a caller-built RequestBody, and each returns an RxJava Observable that
 * runs on subscribe.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.mvp.entity.SplashEntity;
import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {

    //退出登录
    @POST("user/account/logout")
    Observable<BaseResponse> doLogout();

    //获取用户绑定信息
    @POST("user/account/bindinginfo")
    Observable<UserBindConfEntity> getUserBindConfig(@Body RequestBody body);

    //获取用户消息设置
    @POST("user/setting/value")
    Observable<NotifySettingConfEntity> getUserMessageConfig();

    //编辑用户消息设置
    @POST("user/setting/toggle")
    Observable<SettingSetResultEntity> editUserMessageConfig(@Body RequestBody body);

    //编辑用户动态消息设置
    @POST("user/setting/feedset")
    Observable<BaseResponse> feedSet(@Body RequestBody body);

    //获取用户动态设置
    @POST("user/setting/feedvalue")
    Observable<FeedValueEntity> feedValue();

    //提交意见反馈
    @POST("contact/service/suggestion")
    Observable<BaseResponse> postComment(@Body RequestBody body);

    //应用检查更新
    @POST("common/version/upgrade")
    Observable<BaseResponse> upgrade(@Body RequestBody body);

    //屏蔽用户列表
    @POST("user/block/userlists")
    Observable<UserListsEntity> getUserList(@Body RequestBody body);

    /**
     * Removes a user from the block list; it pairs with user/block/adduser in FeedService, which
     * adds one, while getUserList reads the current entries.
     */
    @POST("user/block/deluser")
    Observable<BaseResponse> deluser(@Body RequestBody body);

    /**
     * Fetches splash screen data from the common banner path, posted with no body and parsed into
     * SplashEntity.
     */
    @POST("common/banner/splashscreen")
    Observable<SplashEntity> splashScreen();


}
