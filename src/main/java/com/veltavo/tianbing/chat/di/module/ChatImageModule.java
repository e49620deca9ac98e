/*
 * Dagger module that supplies the chat-image screen's View and Model. The View is the object given
 * to the constructor, and the Model is the injected ChatImageModel returned as its interface.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatImageContract;
import com.veltavo.tianbing.chat.mvp.model.ChatImageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChatImageModule {
    private ChatImageContract.View view;

    /**
     * 构建ChatImageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChatImageModule(ChatImageContract.View view) {
        // The view is stored without a check. A null here later causes a NullPointerException in
        // the view provider factory.
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChatImageContract.View provideChatImageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChatImageContract.Model provideChatImageModel(ChatImageModel model) {
        return model;
    }
}
