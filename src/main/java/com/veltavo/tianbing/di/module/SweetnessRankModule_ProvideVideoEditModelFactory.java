/*
 * Binds SweetnessRankContract.Model by taking a SweetnessRankModel from its Provider and passing
 * it to SweetnessRankModule.provideVideoEditModel, which returns it as the contract type. get()
 * delegates to provideInstance, which resolves the model first and then calls the static proxy.
 * create and the proxy let callers use the same path without a factory instance in hand.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;
import com.veltavo.tianbing.mvp.model.SweetnessRankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SweetnessRankModule_ProvideVideoEditModelFactory implements Factory<SweetnessRankContract.Model> {
  private final SweetnessRankModule module;

  private final Provider<SweetnessRankModel> modelProvider;

  public SweetnessRankModule_ProvideVideoEditModelFactory(
      SweetnessRankModule module, Provider<SweetnessRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SweetnessRankContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SweetnessRankContract.Model provideInstance(
      SweetnessRankModule module, Provider<SweetnessRankModel> modelProvider) {
    // The model is resolved before the module call, so a provider failure surfaces here and the
    // module is never reached.
    return proxyProvideVideoEditModel(module, modelProvider.get());
  }

  public static SweetnessRankModule_ProvideVideoEditModelFactory create(
      SweetnessRankModule module, Provider<SweetnessRankModel> modelProvider) {
    return new SweetnessRankModule_ProvideVideoEditModelFactory(module, modelProvider);
  }

  public static SweetnessRankContract.Model proxyProvideVideoEditModel(
      SweetnessRankModule instance, SweetnessRankModel model) {
    return Preconditions.checkNotNull(
        instance.provideVideoEditModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
