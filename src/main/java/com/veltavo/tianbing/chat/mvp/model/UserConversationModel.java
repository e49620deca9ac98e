/*
 * Fetches chat-partner and group profile data for the conversation list. Each method sends its
 * JSON request body to the chat service through the repository manager. It returns the service's
 * Observable unchanged, with no caching, mapping or threading added here. Scheduling and error
 * handling belong to the subscriber.
 */
package com.veltavo.tianbing.chat.mvp.model;

import com.veltavo.tianbing.chat.mvp.contract.UserConversationContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SimpleGroupInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/** The conversation list's requests: peers' and groups' profiles from the chat service. */
@FragmentScope
public class UserConversationModel extends BaseModel implements UserConversationContract.Model {

    /**
     * Built by dependency injection within the fragment's scope.
     */
    @Inject
    public UserConversationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody) {
        // The request is sent only when the Observable is subscribed to, and again for each
        // subscription.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(requestBody);
    }

    @Override
    public Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody) {
        // Group profile, answered as ConvGroupInfoEntity.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convGroupInfo(requestBody);
    }

    @Override
    public Observable<SimpleGroupInfoEntity> simpleGroupInfo(RequestBody requestBody) {
        // Group profile in its short form, answered as SimpleGroupInfoEntity.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).simpleGroupInfo(requestBody);
    }
}
