/*
 * Contract for forwarding content. The Model loads the friends and groups to forward to, pushes to
 * a conversation, looks up user info and shares to a group. The View receives the friend and group
 * lists without a refresh flag, the share result, and a position once a push is done.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardResultEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ForwardContract {
    interface View extends IView {

        void provideFriendList(List<UserIndexEntity> friendList);

        void provideGroupList(List<PersonalGroupListEntity.ListsBean> groupList);

        void  shareResult(ForwardResultEntity entity);

        /**
         * The Model's conversationPush emits only a BaseResponse, so this position has to come
         * from the caller, not from the response.
         */
        void conversationPush(int position);
    }


    interface Model extends IModel {
        Observable<UserIndexListEntity> friendList(RequestBody requestBody);

        Observable<PersonalGroupListEntity> groupList();

        Observable<BaseResponse> conversationPush(RequestBody requestBody);

        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);

        Observable<ForwardResultEntity> shareGroup(RequestBody requestBody);

    }

}
