/*
 * Contract for a group screen that loads group members and a conversation user's info. The View
 * receives the members as GroupInfoEntity and the user info reduced to a message-disturb string
 * and an int gid.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface GroupArteContract {
    interface View extends IView {

        void getGroupMember(GroupInfoEntity groupInfoEntity);

        void onChatInfoLoaded(String messageDisturb, int gid);

    }

    interface Model extends IModel {
        Observable<GroupInfoEntity> getGroupMember(RequestBody flag);

        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);

    }

}
