/*
 * Dagger module for the details comment screen that returns the view supplied to its constructor
 * and binds the concrete DetailsCommentModel to the model contract, both under FragmentScope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsCommentContract;
import com.veltavo.tianbing.mvp.model.DetailsCommentModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailsCommentModule {
    private DetailsCommentContract.View view;

    /**
     * 构建DetailsCommentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DetailsCommentModule(DetailsCommentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DetailsCommentContract.View provideDetailsCommentView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    DetailsCommentContract.Model provideDetailsCommentModel(DetailsCommentModel model) {
        // Passes through the model Dagger built, returned as the contract type.
        return model;
    }
}
