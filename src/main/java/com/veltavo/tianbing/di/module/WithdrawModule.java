/*
 * Abstract Dagger module that binds WithdrawModel as the implementation of WithdrawContract.Model,
 * with no provider body needed.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.WithdrawContract;
import com.veltavo.tianbing.mvp.model.WithdrawModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithdrawModule {

    @Binds
    abstract WithdrawContract.Model bindWithdrawModel(WithdrawModel model);
}
