/*
 * Dagger module that supplies the single-chat chooser's View and Model to a fragment-scoped graph.
 * The View is the object passed to the constructor, and the Model is the injected
 * ChooseSingleChatModel exposed as its interface.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChooseSingleChatContract;
import com.veltavo.tianbing.chat.mvp.model.ChooseSingleChatModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ChooseSingleChatModule {
    private ChooseSingleChatContract.View view;

    /**
     * 构建ChooseSingleChatModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChooseSingleChatModule(ChooseSingleChatContract.View view) {
        // The view is stored as given, with no null check at this point.
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChooseSingleChatContract.View provideChooseSingleChatView() {
        return this.view;
    }

    /**
     * FragmentScope matches ChooseSingleChatComponent, so one Model instance serves that component
     * for its lifetime.
     */
    @FragmentScope
    @Provides
    ChooseSingleChatContract.Model provideChooseSingleChatModel(ChooseSingleChatModel model) {
        return model;
    }
}
