/*
 * Dagger Factory for BanInteractContract.Model: it resolves a BanInteractModel from modelProvider
 * and passes it through BanInteractModule.provideBanInteractModel, which returns the same object,
 * so the contract type is satisfied by the concrete model instance.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;
import com.veltavo.tianbing.setting.mvp.model.BanInteractModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BanInteractModule_ProvideBanInteractModelFactory implements Factory<BanInteractContract.Model> {
  private final BanInteractModule module;

  private final Provider<BanInteractModel> modelProvider;

  public BanInteractModule_ProvideBanInteractModelFactory(
      BanInteractModule module, Provider<BanInteractModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BanInteractContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() once per invocation; this class keeps no instance, so any reuse
   * across calls comes from the provider given to create.
   */
  public static BanInteractContract.Model provideInstance(
      BanInteractModule module, Provider<BanInteractModel> modelProvider) {
    return proxyProvideBanInteractModel(module, modelProvider.get());
  }

  public static BanInteractModule_ProvideBanInteractModelFactory create(
      BanInteractModule module, Provider<BanInteractModel> modelProvider) {
    return new BanInteractModule_ProvideBanInteractModelFactory(module, modelProvider);
  }

  public static BanInteractContract.Model proxyProvideBanInteractModel(
      BanInteractModule instance, BanInteractModel model) {
    return Preconditions.checkNotNull(
        instance.provideBanInteractModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
