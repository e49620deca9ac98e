/*
 * Binds MyCollectionContract.Model to MyCollectionModel, so requests for the contract get that
 * model, and no module instance is needed.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.MyCollectionContract;
import com.veltavo.tianbing.mvp.model.MyCollectionModel;

import dagger.Binds;

@dagger.Module
public abstract class MyCollectionModule {

    @Binds
    abstract MyCollectionContract.Model bindMyCollectionModel(MyCollectionModel model);
}
