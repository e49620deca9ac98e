/*
 * Loads a friend list and conversation user info through the Model, each as an Observable; the
 * View receives friend entries with a clear flag, a single chat entry of
 * ConvUserInfoEntity.ListsBean, or a call to show its timeout empty view.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface VipChooseContract {
    public interface View extends IView {
        void provideFriendList(List<UserIndexEntity> datas, boolean clear);

        void onChatInfoLoaded(ConvUserInfoEntity.ListsBean chat);

        void timeoutEmptyView();
    }

    public interface Model extends IModel {
        Observable<UserIndexListEntity> friendList(RequestBody postData);
        
        Observable<ConvUserInfoEntity> convUserInfo(RequestBody postData);
    }
}
