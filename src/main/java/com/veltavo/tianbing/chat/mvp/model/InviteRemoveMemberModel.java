/*
 * Backs a screen for inviting and removing group members. It loads the friend list from the user
 * service, and it calls the chat service to remove members, invite members, load group info and
 * load group conversation info. Each method gets its Retrofit service from the repository manager
 * and returns the Observable untouched. Requests therefore start only on subscription. The
 * injected Gson and Application fields are released in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.InviteRemoveMemberContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class InviteRemoveMemberModel extends BaseModel implements InviteRemoveMemberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InviteRemoveMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserIndexListEntity> friendList(RequestBody userId) {
        // friendList is the only method here that goes to UserService; every other method uses
        // ChatService.
        return mRepositoryManager.obtainRetrofitService(UserService.class).friendList(userId);
    }

    @Override
    public Observable<BaseResponse> removeGroupMember(RequestBody info) {
        // Remove and invite both return a BaseResponse, so any per-member result must be read from
        // that response by the caller.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).removeGroupMember(info);
    }

    @Override
    public Observable<BaseResponse> inviteGroupMember(RequestBody info) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).inviteGroupMember(info);
    }

    @Override
    public Observable<GroupInfoEntity> getGroupMember(RequestBody info) {
        // Uses the same group info service method as GroupMemberModel, and convGroupInfo below
        // uses the same one as GroupAvatarModel, so changes to those service methods affect
        // several models.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).getGroupInfo(info);
    }

    @Override
    public Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody info) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convGroupInfo(info);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the references are nulled; the fields must not be read
        // after destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
