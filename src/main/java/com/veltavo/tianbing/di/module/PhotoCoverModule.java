/*
 * Dagger module for the photo-cover screen: the constructor stores the View, which is then offered
 * back unchanged, and the Model binding just exposes an injected PhotoCoverModel under the
 * contract type.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PhotoCoverContract;
import com.veltavo.tianbing.mvp.model.PhotoCoverModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PhotoCoverModule {
    private PhotoCoverContract.View view;

    public PhotoCoverModule(PhotoCoverContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhotoCoverContract.View providePhotoCoverView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PhotoCoverContract.Model providePhotoCoverModel(PhotoCoverModel model) {
        return model;
    }
}
