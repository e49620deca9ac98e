/*
 * Supplies BriefSearchContract.Model to Dagger by taking a BriefSearchModel from its provider and
 * passing it through the module's provideBriefSearchModel, which returns it unchanged. The path is
 * get(), then provideInstance, then proxyProvideBriefSearchModel, which rejects a null result with
 * a NullPointerException. The constructor and create only store the module and provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BriefSearchContract;
import com.veltavo.tianbing.mvp.model.BriefSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriefSearchModule_ProvideBriefSearchModelFactory implements Factory<BriefSearchContract.Model> {
  private final BriefSearchModule module;

  private final Provider<BriefSearchModel> modelProvider;

  public BriefSearchModule_ProvideBriefSearchModelFactory(
      BriefSearchModule module, Provider<BriefSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BriefSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BriefSearchContract.Model provideInstance(
      BriefSearchModule module, Provider<BriefSearchModel> modelProvider) {
    // The provider is asked for a model on each call, and the factory caches nothing.
    return proxyProvideBriefSearchModel(module, modelProvider.get());
  }

  public static BriefSearchModule_ProvideBriefSearchModelFactory create(
      BriefSearchModule module, Provider<BriefSearchModel> modelProvider) {
    return new BriefSearchModule_ProvideBriefSearchModelFactory(module, modelProvider);
  }

  public static BriefSearchContract.Model proxyProvideBriefSearchModel(
      BriefSearchModule instance, BriefSearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideBriefSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
