/*
 * Data layer for a conversation list. convUserInfo sends the request body to the chat service's
 * user info endpoint and returns that Observable unchanged, so nothing is sent until a subscriber
 * arrives. The injected Gson and Application references are nulled in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.NorFriendConvListContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class NorFriendConvListModel extends BaseModel implements NorFriendConvListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NorFriendConvListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class is cleaned up first, then both fields are nulled; they must not be used
        // after this call.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ConvUserInfoEntity> convUserInfo(RequestBody id) {
        // Each call asks the repository manager for the ChatService instead of keeping a service
        // reference in a field.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(id);
    }
}
