/*
 * Supplies the publish screen's view and model to Dagger. The view is whatever object the
 * constructor received. The model binding hands back the injected PublishModel unchanged, typed as
 * the contract model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PublishContract;
import com.veltavo.tianbing.mvp.model.PublishModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishModule {
    private PublishContract.View view;


    /**
     * 构建PublishModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PublishModule(PublishContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PublishContract.View providePublishView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PublishContract.Model providePublishModel(PublishModel model) {
        return model;
    }
}
