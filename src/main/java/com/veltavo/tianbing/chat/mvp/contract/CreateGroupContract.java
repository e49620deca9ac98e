/*
 * Contract for creating a group. The Model supplies a friend list to pick members from, an upload
 * token, and the creation call, which emits the new group's info as ConvGroupInfoEntity. View
 * callbacks cover loading, the avatar path, the friend list with a refresh flag, success, and a
 * timeout empty view.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface CreateGroupContract {

    interface View extends IView {
        void showLoadingRightNow();

        void onAvatarPath(String avatar);

        void provideFriendList(List<UserIndexEntity> friendList, boolean isRefresh);

        void createGroupSuccess();

        void timeoutEmptyView();
    }

    interface Model extends IModel {
        Observable<UserIndexListEntity> friendList(RequestBody requestBody);

        Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody flag);

        Observable<ConvGroupInfoEntity> createGroup(RequestBody requestBody);
    }

}
