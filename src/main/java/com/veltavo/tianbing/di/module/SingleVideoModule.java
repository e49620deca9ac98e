/*
 * Dagger module that gives an activity-scoped graph the SingleVideo view passed to its
 * constructor, and exposes SingleVideoModel as the contract's Model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SingleVideoContract;
import com.veltavo.tianbing.mvp.model.SingleVideoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SingleVideoModule {
    private SingleVideoContract.View view;

    /**
     * 构建SingleVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link dagger.internal.Factory}的子类
     *
     * @param view
     */
    public SingleVideoModule(SingleVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SingleVideoContract.View provideSingleVideoView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SingleVideoContract.Model provideSingleVideoModel(SingleVideoModel model) {
        return model;
    }

}
