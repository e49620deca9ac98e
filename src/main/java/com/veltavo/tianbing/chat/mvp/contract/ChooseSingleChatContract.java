/*
 * Contract for choosing a friend to chat with. The Model fetches the friend list and a
 * conversation user's info, each as an Observable built from a RequestBody.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ChooseSingleChatContract {

    interface View extends IView {
        void provideFriendList(List<UserIndexEntity> friendList, boolean isRefresh);

        /**
         * User info reaches the View as a result message string, not as the ConvUserInfoEntity the
         * Model emits.
         */
        void onChatInfoLoaded(String resultMsg);

        void timeoutEmptyView();
    }

    interface Model extends IModel {
        Observable<UserIndexListEntity> friendList(RequestBody requestBody);

        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);
    }

}
