/*
 * Provides DessertSendListContract.Model by taking a DessertSendListModel from modelProvider and
 * passing it to DessertSendListModule.provideVipModel, which returns it unchanged. The call runs
 * get(), then provideInstance, which resolves the dependency, then proxyProvideVipModel, which
 * calls the module and rejects null. Each get() asks modelProvider again, since this class stores
 * no result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DessertSendListContract;
import com.veltavo.tianbing.mvp.model.DessertSendListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DessertSendListModule_ProvideVipModelFactory implements Factory<DessertSendListContract.Model> {
  private final DessertSendListModule module;

  private final Provider<DessertSendListModel> modelProvider;

  public DessertSendListModule_ProvideVipModelFactory(
      DessertSendListModule module, Provider<DessertSendListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DessertSendListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DessertSendListContract.Model provideInstance(
      DessertSendListModule module, Provider<DessertSendListModel> modelProvider) {
    return proxyProvideVipModel(module, modelProvider.get());
  }

  public static DessertSendListModule_ProvideVipModelFactory create(
      DessertSendListModule module, Provider<DessertSendListModel> modelProvider) {
    return new DessertSendListModule_ProvideVipModelFactory(module, modelProvider);
  }

  public static DessertSendListContract.Model proxyProvideVipModel(
      DessertSendListModule instance, DessertSendListModel model) {
    // Throws NullPointerException with this message only when modelProvider supplied null, because
    // the module passes its argument straight through.
    return Preconditions.checkNotNull(
        instance.provideVipModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
