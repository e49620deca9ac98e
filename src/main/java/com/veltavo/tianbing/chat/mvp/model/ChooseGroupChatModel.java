/*
 * Data layer for picking a group chat. groupList calls ChatService.groupList, which takes no
 * request body, and convGroupInfo fetches group details from a caller-built body. Both return the
 * service's Observable unchanged, obtaining the service from mRepositoryManager at call time.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ChooseGroupChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Fragment-scoped, unlike the activity-scoped chat models in this package, so one instance is
 * shared within the owning fragment's component.
 */
@FragmentScope
public class ChooseGroupChatModel extends BaseModel implements ChooseGroupChatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChooseGroupChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Performs BaseModel's teardown before clearing the injected references; neither request
     * method uses them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PersonalGroupListEntity> groupList() {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).groupList();
    }

    @Override
    public Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convGroupInfo(data);
    }

}
