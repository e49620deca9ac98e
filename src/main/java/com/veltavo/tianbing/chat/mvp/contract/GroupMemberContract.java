/*
 * Contract for listing group members. The Model turns a RequestBody into an Observable of
 * GroupInfoEntity, and the View receives that entity through getGroupMember.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface GroupMemberContract {
    interface View extends IView {

        void getGroupMember(GroupInfoEntity groupInfoEntity);
    }

    interface Model extends IModel {
        Observable<GroupInfoEntity> getGroupMember(RequestBody flag);
    }

}
