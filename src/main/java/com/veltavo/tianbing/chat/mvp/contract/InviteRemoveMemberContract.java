/*
 * Contract shared by inviting and removing group members. The Model loads friends, group members
 * and group info, and sends invite or remove requests. The View's getGroupMember carries an
 * isRemove flag so one screen can tell which mode the member list serves.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface InviteRemoveMemberContract {
    interface View extends IView {

        void provideFriendList(List<UserIndexEntity> friendList, boolean isRefresh);

        void getGroupMember(GroupInfoEntity groupInfoEntity, boolean isRemove);

        void timeoutEmptyView();

        void inviteSuccess();
    }

    interface Model extends IModel {
        Observable<UserIndexListEntity> friendList(RequestBody requestBody);

        Observable<GroupInfoEntity> getGroupMember(RequestBody flag);

        Observable<BaseResponse> inviteGroupMember(RequestBody flag);

        Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody);

        Observable<BaseResponse> removeGroupMember(RequestBody flag);

    }

}
