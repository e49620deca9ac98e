/*
 * Dagger module for the feedback screen: it hands the component the view it was built with and
 * binds FeedbackModel as the Model.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.FeedbackContract;
import com.veltavo.tianbing.setting.mvp.model.FeedbackModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies the activity's view and binds FeedbackModel as the contract model, both scoped to the activity.
 */
@dagger.Module
public class FeedbackModule {

    private FeedbackContract.View view;

    /**
     * The module is made once per screen, with that screen's view, before the component is built.
     */
    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.View provideFeedbackView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.Model provideFeedbackModel(FeedbackModel model) {
        return model;
    }
}
