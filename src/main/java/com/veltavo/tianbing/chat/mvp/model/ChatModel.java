/*
 * Data layer for the chat conversation screen. It exposes stranger chat, conversation user and
 * group info, join requests, sensitive-word upload, message reports, and emoji add and list
 * through ChatService, plus follow actions through UserService. Every method fetches its service
 * from mRepositoryManager at call time and returns the Observable untouched, so this class applies
 * no scheduling, mapping or error handling. The injected Gson and Application are read nowhere
 * here and are cleared in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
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

/**
 * Activity-scoped, so one instance serves the whole activity component.
 */
@ActivityScope
public class ChatModel extends BaseModel implements ChatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Hands the repository manager to BaseModel, which every request method reaches through
     * mRepositoryManager. Field injection follows later, in ChatModel_Factory.provideInstance.
     */
    @Inject
    public ChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown, then nulls the two injected references. None of the request methods
     * below reads those fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<StrangerChatEntity> strangerChat(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).strangerChat(data);
    }

    /**
     * This is the same ChatService call that ChatDetailsModel.convUserInfo makes; each model
     * obtains the service through its own repository manager.
     */
    @Override
    public Observable<ConvUserInfoEntity> convUserInfo(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(data);
    }

    @Override
    public Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convGroupInfo(data);
    }

    @Override
    public Observable<ApplyJoinGroupEntity> applyJoin(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).applyJoin(data);
    }

    @Override
    public Observable<BaseResponse> putSensitiveWords(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).putSensitiveWords(data);
    }

    @Override
    public Observable<BaseResponse> reportMsg(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).reportMsg(requestBody);
    }

    /**
     * This is the only method with a second argument. option is passed unchanged to
     * UserService.doFocusAction together with the body, and its meaning is defined by that
     * service.
     */
    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody bodyParams, String option) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doFocusAction(bodyParams, option);
    }

    /**
     * emojiAdd and emojiLists mirror ChatImageModel's methods of the same names and call the same
     * ChatService endpoints.
     */
    @Override
    public Observable<AddEmojiEntity> emojiAdd(RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).emojiAdd(bodyParams);
    }

    @Override
    public Observable<EmojiListsEntity> emojiLists(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).emojiLists(data);
    }

}
