/*
 * Dagger module that supplies the group-chat chooser's View and Model to a fragment-scoped graph.
 * The View comes from the constructor, and the Model is the injected ChooseGroupChatModel exposed
 * as its interface.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChooseGroupChatContract;
import com.veltavo.tianbing.chat.mvp.model.ChooseGroupChatModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ChooseGroupChatModule {
    private ChooseGroupChatContract.View view;

    /**
     * 构建ChooseGroupChatModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChooseGroupChatModule(ChooseGroupChatContract.View view) {
        // The view is kept unchecked. A null is only caught when the view factory runs its null
        // check.
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChooseGroupChatContract.View provideChooseGroupChatView() {
        return this.view;
    }

    /**
     * FragmentScope matches ChooseGroupChatComponent, so that component hands out one Model for as
     * long as it lives.
     */
    @FragmentScope
    @Provides
    ChooseGroupChatContract.Model provideChooseGroupChatModel(ChooseGroupChatModel model) {
        return model;
    }
}
