/*
 * Data layer for the chat image screen. emojiAdd and emojiLists each pass their request body to
 * ChatService, obtained from mRepositoryManager at call time, and return its Observable directly.
 * Neither method reads the injected Gson or Application, which are released in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ChatImageContract;
import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity-scoped, so one instance is shared within the owning activity component.
 */
@ActivityScope
public class ChatImageModel extends BaseModel implements ChatImageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChatImageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddEmojiEntity> emojiAdd(RequestBody bodyParams) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).emojiAdd(bodyParams);
    }

    @Override
    public Observable<EmojiListsEntity> emojiLists(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).emojiLists(data);
    }

    /**
     * Lets BaseModel tear down first, then drops the two injected references; no request method
     * depends on them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
