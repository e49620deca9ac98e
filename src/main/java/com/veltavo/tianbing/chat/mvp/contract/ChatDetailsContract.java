/*
 * Contract for a conversation details screen. The Model sends RequestBody calls to publish a feed,
 * load group or user info, dismiss, quit or report a group, and toggle group message muting, each
 * returned as an Observable. The View has one callback per outcome.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.entity.PublishResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ChatDetailsContract {
    interface View extends IView {
        void onGroupInfoLoaded(ConvGroupInfoEntity entity);

        /**
         * Takes a single ListsBean rather than the whole ConvUserInfoEntity, so the presenter has
         * to pick one entry out of the response.
         */
        void onChatInfoLoaded(ConvUserInfoEntity.ListsBean listsBean);

        void dismissGroup();

        void quitGroup();

        void reportGroup();

        void doPublishFeed();

        /**
         * 群组消息免打扰
         */
        void onGroupMessageDisturb(String message, int state);


    }

    interface Model extends IModel {
        Observable<PublishResultEntity> doPublishFeed(RequestBody requestBody);

        Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody);

        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);

        Observable<BaseResponse> dismissGroup(RequestBody requestBody);

        Observable<BaseResponse> quitGroup(RequestBody requestBody);

        Observable<BaseResponse> reportGroup(RequestBody requestBody);

        /**
         * Returns only a BaseResponse, while the matching View callback takes a message and an int
         * state.
         */
        Observable<BaseResponse> groupMessageDisturb(RequestBody requestBody);

    }

}
