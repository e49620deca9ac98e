/*
 * Defines a user profile screen whose Model sends profile, follow, chat, block, report, login and
 * guide requests, each as an RxJava Observable, and whose View receives the outcomes through
 * callbacks. getUserInfo and configMarks return a raw ResponseBody, so parsing those two responses
 * falls to whoever subscribes, while the other calls return typed entities.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.Fragment;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.mvp.entity.ConfigGuideEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

public interface UserPageContract {
    public interface View extends IView {

        Fragment getFragment();

        /**
         * Overloaded with a no-argument form, so a caller can send either a bare notification or
         * one carrying the loaded user and the provider flag.
         */
        void onUserInfoLoaded();

        void onUserInfoLoaded(UserInfoEntity user, boolean isProvider);

        void strategyMarks(String markUserNickname, String markUserImage, boolean mark, boolean isProvider);

        void onFocusResult(String type);


        void blockPerson();

        void onConvIdLoaded(String convId, String userId, String name, int type);


        void tangpuSuccess(String mMessageId, String content, long value, boolean isTPU);
    }

    public interface Model extends IModel {
        Observable<ConvUserInfoEntity> convUserInfo(RequestBody postData);

        Observable<ResponseBody> getUserInfo(RequestBody postData);

        Observable<ResponseBody> configMarks(RequestBody postData);

        /**
         * The follow type travels as a String beside the body, and onFocusResult hands a String
         * type back to the View.
         */
        Observable<FollowResultEntity> doFocusAction(RequestBody postData, String type);

        Observable<StrangerChatEntity> strangerChat(RequestBody postData);

        Observable<BaseResponse> blockAdduser(RequestBody postData);

        Observable<BaseResponse> reportUser(@Body RequestBody body);

        Observable<BaseResponse> reportFeed(@Body RequestBody body);

        Observable<BaseResponse> jiguangImLogin();

        Observable<ConfigGuideEntity> configGuide(RequestBody postData);
    }
}
