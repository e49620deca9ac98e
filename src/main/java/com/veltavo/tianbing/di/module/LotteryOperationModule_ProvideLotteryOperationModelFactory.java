/*
 * Supplies LotteryOperationContract.Model by resolving a LotteryOperationModel from modelProvider
 * and passing it to LotteryOperationModule.provideLotteryOperationModel, which returns it
 * unchanged. get() runs provideInstance, which fetches the model, then
 * proxyProvideLotteryOperationModel, which rejects null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;
import com.veltavo.tianbing.mvp.model.LotteryOperationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LotteryOperationModule_ProvideLotteryOperationModelFactory
    implements Factory<LotteryOperationContract.Model> {
  private final LotteryOperationModule module;

  /**
   * The source of the concrete model, called once per get(), so whether one instance is reused
   * depends on this provider.
   */
  private final Provider<LotteryOperationModel> modelProvider;

  public LotteryOperationModule_ProvideLotteryOperationModelFactory(
      LotteryOperationModule module, Provider<LotteryOperationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LotteryOperationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LotteryOperationContract.Model provideInstance(
      LotteryOperationModule module, Provider<LotteryOperationModel> modelProvider) {
    return proxyProvideLotteryOperationModel(module, modelProvider.get());
  }

  public static LotteryOperationModule_ProvideLotteryOperationModelFactory create(
      LotteryOperationModule module, Provider<LotteryOperationModel> modelProvider) {
    return new LotteryOperationModule_ProvideLotteryOperationModelFactory(module, modelProvider);
  }

  public static LotteryOperationContract.Model proxyProvideLotteryOperationModel(
      LotteryOperationModule instance, LotteryOperationModel model) {
    // Because the module returns its argument, a null here means modelProvider returned null, and
    // checkNotNull then throws a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideLotteryOperationModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
