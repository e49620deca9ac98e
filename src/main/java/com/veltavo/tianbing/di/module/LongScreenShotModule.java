/*
 * Provides the long screenshot screen's view, passed in at construction, and binds
 * LongScreenShotModel as its contract Model, both at activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LongScreenShotContract;
import com.veltavo.tianbing.mvp.model.LongScreenShotModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LongScreenShotModule {

    private LongScreenShotContract.View view;

    /**
     * 构建LongScreenShotModule时，将View的实现类传进来，这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LongScreenShotModule(LongScreenShotContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LongScreenShotContract.View provideLongScreenShotView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LongScreenShotContract.Model provideLongScreenShotModel(LongScreenShotModel model) {
        return model;
    }
}
