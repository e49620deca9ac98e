/*
 * Dagger module that supplies the chat screen's View and Model. The View is the object given to
 * the constructor, and the Model is the injected ChatModel exposed as its interface.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatContract;
import com.veltavo.tianbing.chat.mvp.model.ChatModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChatModule {
    private ChatContract.View view;

    /**
     * 构建ChatModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChatModule(ChatContract.View view) {
        // The view is stored unchecked. A null here surfaces later in the view factory's null
        // check.
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChatContract.View provideChatView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChatContract.Model provideChatModel(ChatModel model) {
        return model;
    }
}
