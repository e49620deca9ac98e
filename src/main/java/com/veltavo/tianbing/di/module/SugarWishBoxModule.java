/*
 * Binds SugarWishBoxModel as the class Dagger injects wherever SugarWishBoxContract.Model is
 * requested.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SugarWishBoxContract;
import com.veltavo.tianbing.mvp.model.SugarWishBoxModel;

import dagger.Binds;

@dagger.Module
public abstract class SugarWishBoxModule {
    @Binds
    abstract SugarWishBoxContract.Model bindSugarWishBoxModel(SugarWishBoxModel model);
}
