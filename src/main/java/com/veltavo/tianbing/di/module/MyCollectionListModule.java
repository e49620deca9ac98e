/*
 * Binds MyCollectionListContract.Model to MyCollectionListModel, so requests for the contract
 * receive that model; being abstract, the module needs no instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.MyCollectionListContract;
import com.veltavo.tianbing.mvp.model.MyCollectionListModel;

import dagger.Binds;

@dagger.Module
public abstract class MyCollectionListModule {

    @Binds
    abstract MyCollectionListContract.Model bindMyCollectionListModel(MyCollectionListModel model);
}
