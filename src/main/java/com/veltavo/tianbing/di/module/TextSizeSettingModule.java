/*
 * Dagger module for the text-size setting screen: it returns the View given to its constructor and
 * binds the Model contract to the injected TextSizeSettingModel, both once per activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TextSizeSettingContract;
import com.veltavo.tianbing.mvp.model.TextSizeSettingModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TextSizeSettingModule {
    /**
     * Set only by the constructor and returned unchanged, so a null View makes the View factory
     * fail.
     */
    private TextSizeSettingContract.View view;

    public TextSizeSettingModule(TextSizeSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TextSizeSettingContract.View provideTextSizeSettingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TextSizeSettingContract.Model provideTextSizeSettingModel(TextSizeSettingModel model) {
        return model;
    }
}
