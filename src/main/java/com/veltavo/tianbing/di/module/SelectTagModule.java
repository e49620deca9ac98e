/*
 * Provides the tag-selection screen's view, which is the object given to the constructor. It also
 * provides the model, the injected SelectTagModel returned unchanged as the contract type. Both
 * bindings are activity-scoped.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SelectTagContract;
import com.veltavo.tianbing.mvp.model.SelectTagModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectTagModule {
    private SelectTagContract.View view;

    /**
     * 构建SelectTagModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SelectTagModule(SelectTagContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectTagContract.View provideSelectTagView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SelectTagContract.Model provideSelectTagModel(SelectTagModel model) {
        return model;
    }
}
