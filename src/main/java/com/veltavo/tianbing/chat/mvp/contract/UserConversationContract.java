/*
 * Contract for the user's conversation list. The Model fetches user info, full group info and
 * simple group info as Observables. View callbacks hand back the IM Conversation whose info was
 * loaded and signal when simple group info is done. They also report finished offline-message
 * handling, with an isGroup flag that tells single chats from group chats.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import cn.jpush.im.android.api.model.Conversation;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SimpleGroupInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserConversationContract {
    interface View extends IView {
        void onConvUserInfoLoaded(Conversation conversation);

        void onConvGroupInfoLoaded(Conversation conversation);

        void onSimpleGroupInfoFinish();

        void dealOffLineMsgFinish(Conversation conversation, boolean isGroup);
    }

    interface Model extends IModel {
        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);

        Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody);

        Observable<SimpleGroupInfoEntity> simpleGroupInfo(RequestBody requestBody);


    }
}
