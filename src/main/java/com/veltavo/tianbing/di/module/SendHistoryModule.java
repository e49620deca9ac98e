/*
 * Binds SendHistoryModel as the implementation Dagger injects wherever SendHistoryContract.Model
 * is requested. The module declares no provider method of its own.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SendHistoryContract;
import com.veltavo.tianbing.mvp.model.SendHistoryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SendHistoryModule {

    @Binds
    abstract SendHistoryContract.Model bindSendHistoryModel(SendHistoryModel model);
}
