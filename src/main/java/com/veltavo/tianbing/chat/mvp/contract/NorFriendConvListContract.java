/*
 * Contract for a conversation list of non-friends. The Model loads conversation user info, and
 * once that info is ready the View is handed the IM Conversation object itself, not the loaded
 * entity.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import cn.jpush.im.android.api.model.Conversation;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NorFriendConvListContract {
    interface View extends IView {
        void onChatInfoLoaded(Conversation conversation);

    }

    interface Model extends IModel {
        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);

    }
}
