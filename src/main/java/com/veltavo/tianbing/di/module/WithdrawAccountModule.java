/*
 * Abstract Dagger module that binds WithdrawAccountModel as the implementation whenever
 * WithdrawAccountContract.Model is requested, with no provider body needed.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.WithdrawAccountContract;
import com.veltavo.tianbing.mvp.model.WithdrawAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithdrawAccountModule {

    @Binds
    abstract WithdrawAccountContract.Model bindWithdrawAccountModel(WithdrawAccountModel model);
}
