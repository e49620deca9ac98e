/*
 * Binds OpenSugarFunctionContract.Model to OpenSugarFunctionModel, so injecting the contract
 * yields that model without a module instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.OpenSugarFunctionContract;
import com.veltavo.tianbing.mvp.model.OpenSugarFunctionModel;

import dagger.Binds;

@dagger.Module
public abstract class OpenSugarFunctionModule {

    @Binds
    abstract OpenSugarFunctionContract.Model bindOpenSugarFunctionModel(OpenSugarFunctionModel model);
}
