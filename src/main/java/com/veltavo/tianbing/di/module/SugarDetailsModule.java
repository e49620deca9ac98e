/*
 * Binds SugarDetailsModel as the class Dagger injects wherever SugarDetailsContract.Model is
 * requested.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SugarDetailsContract;
import com.veltavo.tianbing.mvp.model.SugarDetailsModel;

import dagger.Binds;

@dagger.Module
public abstract class SugarDetailsModule {
    @Binds
    abstract SugarDetailsContract.Model bindSugarDetailsModel(SugarDetailsModel model);
}
