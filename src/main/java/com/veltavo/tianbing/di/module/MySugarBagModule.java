/*
 * Binds MySugarBagContract.Model to MySugarBagModel; the abstract module needs no instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.MySugarBagContract;
import com.veltavo.tianbing.mvp.model.MySugarBagModel;

import dagger.Binds;

@dagger.Module
public abstract class MySugarBagModule {

    @Binds
    abstract MySugarBagContract.Model bindMySugarBagModel(MySugarBagModel model);
}
