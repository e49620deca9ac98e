/*
 * Declares the Retrofit endpoints for accounts and profiles: phone checks and verification codes,
 * registration and login, third-party binding and login, profile editing and viewing, upload
 * tokens, VIP, face and identity verification, personal feeds, follow relations and account
 * closure. Nearly every method POSTs a caller-built RequestBody; accountCancel alone sends none.
 * getCountryCode and getUserInfo return the raw OkHttp ResponseBody, so their callers must read,
 * parse and close it themselves, while the rest are decoded into entities. doRegist, doLogin,
 * changePassword, thirdLogin and bindPhone all decode into LoginInfoEntity. Two methods fill a
 * path segment from a string argument, which picks the relation endpoint at call time.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.CertifyInfoEntity;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.veltavo.tianbing.mvp.entity.DessertSendResultEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.ShareDataEntity;
import com.veltavo.tianbing.mvp.entity.TryLoginEntity;
import com.veltavo.tianbing.mvp.entity.UnbindPhoneEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserService {
    /**
     * 获取国家区号
     * @param body
     * @return
     */
    @POST("common/config/marks")
    Observable<ResponseBody> getCountryCode(@Body RequestBody body);

    /**
     * 检测手机号是否可用
     * @param body
     * @return
     */
    @POST("user/account/phonecheck")
    Observable<CheckAccountResult> checkPhoneNumber(@Body RequestBody body);

    /**
     * 请求验证码
     * @param body
     * @return
     */
    @POST("user/account/phonecode")
    Observable<BaseResponse> requestVerifyCode(@Body RequestBody body);

    /**
     * 手机号码注册
     * @param body
     * @return
     */
    @POST("user/account/register")
    Observable<LoginInfoEntity> doRegist(@Body RequestBody body);

    /**
     * 获取七牛云token
     *
     * @return
     */
    @POST("media/resource/uploadtoken")
    Observable<UploadTokenEntity> getQiNiuToken(@Body RequestBody body);

    /**
     * Name check under user/account; unlike the phone check, which decodes into
     * CheckAccountResult, this returns only a bare BaseResponse.
     */
    @POST("user/account/namecheck")
    Observable<BaseResponse> nameCheck(@Body RequestBody body);

    /**
     * 编辑个人资料
     * @param body
     * @return
     */
    @POST("user/profile/edit")
    Observable<BaseResponse> editPersonalInfo(@Body RequestBody body);

    /**
     * 登录
     *
     * @param body
     * @return
     */
    @POST("user/account/login")
    Observable<LoginInfoEntity> doLogin(@Body RequestBody body);

    /**
     * 依据UnionId检测是否绑定过手机号码
     *
     * @param body
     * @return
     */
    @POST("thirdparty/account/checkbind")
    Observable<CheckAccountResult> checkThirdBind(@Body RequestBody body);

    /**
     * 重置密码
     *
     * @param body
     * @return
     */
    @POST("user/account/changepassword")
    Observable<LoginInfoEntity> changePassword(@Body RequestBody body);

    /**
     * (第三方)试注册登录
     *
     * @param body
     * @return
     */
    @POST("thirdparty/account/trylogin")
    Observable<TryLoginEntity> trylogin(@Body RequestBody body);

    /**
     * 第三方绑定
     *
     * @param body
     * @return
     */
    @POST("thirdparty/account/bind")
    Observable<BaseResponse> bindThird(@Body RequestBody body);

    /**
     * 第三方更换登录方式（切换账号）
     *
     * @param body
     * @return
     */
    @POST("thirdparty/account/login")
    Observable<LoginInfoEntity> thirdLogin(@Body RequestBody body);

    /**
     * 语音发送验证码
     */
    @POST("user/account/phonevoicecode")
    Observable<BaseResponse> getVoiceCode(@Body RequestBody body);

    /**
     * 个人中心
     *
     * @param body
     */
    @POST("user/profile/index")
    Observable<ResponseBody> getUserInfo(@Body RequestBody body);

    /**
     * Removes a third-party binding; which binding is removed is decided by the body, and the
     * reply is a bare BaseResponse.
     */
    @POST("thirdparty/account/unbind")
    Observable<BaseResponse> unbindThird(@Body RequestBody body);

    @POST("thirdparty/share/data")
    Observable<ShareDataEntity> thirdShare(@Body RequestBody body);

    @POST("user/vip/index")
    Observable<VipInfoEntity> vipInfo(@Body RequestBody body);

    /**
     * Posts to user/cake/viewAd and decodes the reply as DessertSendResultEntity.
     */
    @POST("user/cake/viewAd")
    Observable<DessertSendResultEntity> cakeViewAd(@Body RequestBody body);

    /**
     * Starts face verification and returns CertifyInfoEntity; the matching user/face/verify call
     * below returns only a bare BaseResponse.
     */
    @POST("user/face/init")
    Observable<CertifyInfoEntity> faceInit(@Body RequestBody body);

    @POST("user/recommend/visit")
    Observable<VisitorEntity> getVisitList(@Body RequestBody body);

    /**
     * Published and favorite lists both decode into FeedEntity, so one parser serves both.
     */
    @POST("feed/personal/lists")
    Observable<FeedEntity> getPublishList(@Body RequestBody body);

    @POST("feed/personal/favorite")
    Observable<FeedEntity> getCollectList(@Body RequestBody body);

    /**
     * The pages argument replaces {pages}, so one method serves several relation lists: a value x
     * posts to user/relation/x. Retrofit URL-encodes the value by default, so a slash in it
     * becomes %2F rather than a new segment, and a null value makes Retrofit throw.
     */
    @POST("user/relation/{pages}")
    Observable<FocusFansEntity> getUserFocusOrFans(@Body RequestBody body, @Path("pages") String pages);

    /**
     * Uses the same user/relation/{…} template as getUserFocusOrFans but decodes into
     * FollowResultEntity; the two differ only in the segment the caller passes and in how the
     * reply is parsed.
     */
    @POST("user/relation/{action}")
    Observable<FollowResultEntity> doFocusAction(@Body RequestBody body, @Path("action") String action);

    @POST("user/relation/friendlist")
    Observable<UserIndexListEntity> friendList(@Body RequestBody body);

    @POST("user/account/logoff")
    Observable<BaseResponse> accountCancel();

    @POST("user/face/verify")
    Observable<BaseResponse> faceVerify(@Body RequestBody body);

    @POST("user/account/identityauth")
    Observable<BaseResponse> identityauth(@Body RequestBody body);

    @POST("user/account/phonebind")
    Observable<LoginInfoEntity> bindPhone(@Body RequestBody body);

    @POST("user/account/unbindphoneverify")
    Observable<UnbindPhoneEntity> unBindPhoneVerify(@Body RequestBody body);
}
