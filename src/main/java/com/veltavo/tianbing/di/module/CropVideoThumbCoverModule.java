/*
 * Dagger module for the video cover cropping screen that hands out the view given to its
 * constructor and binds the concrete CropVideoThumbCoverModel to the model contract, both under
 * FragmentScope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;
import com.veltavo.tianbing.mvp.model.CropVideoThumbCoverModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CropVideoThumbCoverModule {
    private CropVideoThumbCoverContract.View view;

    /**
     * 构建CropVideoThumbCoverModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CropVideoThumbCoverModule(CropVideoThumbCoverContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CropVideoThumbCoverContract.View provideCropVideoThumbCoverView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CropVideoThumbCoverContract.Model provideCropVideoThumbCoverModel(CropVideoThumbCoverModel model) {
        // Dagger builds the concrete model, and this method only returns it as the contract type.
        return model;
    }
}
