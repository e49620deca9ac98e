/*
 * Dagger module for the About screen: it holds the view passed in when the component is built and
 * exposes it and the model under the contract's interfaces.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.AboutContract;
import com.veltavo.tianbing.setting.mvp.model.AboutModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

/**
 * Supplies the activity's view and binds AboutModel as the contract model, both scoped to the activity.
 */
@dagger.Module
public class AboutModule {

    private AboutContract.View view;

    /**
     * The view is fixed at construction, so each component build needs a module made with that
     * screen's view.
     */
    public AboutModule(AboutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutContract.View provideAboutView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AboutContract.Model provideAboutModel(AboutModel model) {
        return model;
    }
}
