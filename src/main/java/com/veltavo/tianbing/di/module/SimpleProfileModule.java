/*
 * Provides the simple profile screen's view, the object handed to the constructor. It also
 * provides the model, the injected SimpleProfileModel returned as the contract type. Both are
 * activity-scoped, so one instance serves the whole scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;
import com.veltavo.tianbing.mvp.model.SimpleProfileModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SimpleProfileModule {
    private SimpleProfileContract.View view;

    /**
     * 构建SimpleProfileModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SimpleProfileModule(SimpleProfileContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SimpleProfileContract.View provideSimpleProfileView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SimpleProfileContract.Model provideSimpleProfileModel(SimpleProfileModel model) {
        return model;
    }
}
