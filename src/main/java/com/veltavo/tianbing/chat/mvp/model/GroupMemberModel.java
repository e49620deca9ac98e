/*
 * Data layer for listing group members. getGroupMember sends the request body to the chat
 * service's group info endpoint and returns that Observable unchanged, so the request starts only
 * when someone subscribes. The injected Gson and Application references are released in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.GroupMemberContract;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class GroupMemberModel extends BaseModel implements GroupMemberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GroupMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GroupInfoEntity> getGroupMember(RequestBody info) {
        // InviteRemoveMemberModel calls the same getGroupInfo service method, so changing it
        // affects both models.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).getGroupInfo(info);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up before the two fields are nulled; neither field should be read
        // after this.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
