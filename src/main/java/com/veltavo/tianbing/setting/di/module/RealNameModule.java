/*
 * Binds RealNameModel as the implementation of RealNameContract.Model through an abstract @Binds
 * method, with no provider body.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.RealNameContract;
import com.veltavo.tianbing.setting.mvp.model.RealNameModel;

import dagger.Binds;

@dagger.Module
public abstract class RealNameModule {
    @Binds
    abstract RealNameContract.Model bindRealNameModel(RealNameModel model);
}
