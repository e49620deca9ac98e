/*
 * Supplies LotteryListContract.Model by fetching a LotteryListModel from modelProvider and passing
 * it to LotteryListModule.provideLotteryListModel. get() goes through provideInstance to
 * proxyProvideLotteryListModel, which rejects a null result. create() is the static way to build
 * the factory from a module and a provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LotteryListContract;
import com.veltavo.tianbing.mvp.model.LotteryListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LotteryListModule_ProvideLotteryListModelFactory
    implements Factory<LotteryListContract.Model> {
  private final LotteryListModule module;

  private final Provider<LotteryListModel> modelProvider;

  public LotteryListModule_ProvideLotteryListModelFactory(
      LotteryListModule module, Provider<LotteryListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LotteryListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LotteryListContract.Model provideInstance(
      LotteryListModule module, Provider<LotteryListModel> modelProvider) {
    // The concrete model is resolved from modelProvider before the module method runs, once for
    // every get() call.
    return proxyProvideLotteryListModel(module, modelProvider.get());
  }

  public static LotteryListModule_ProvideLotteryListModelFactory create(
      LotteryListModule module, Provider<LotteryListModel> modelProvider) {
    return new LotteryListModule_ProvideLotteryListModelFactory(module, modelProvider);
  }

  public static LotteryListContract.Model proxyProvideLotteryListModel(
      LotteryListModule instance, LotteryListModel model) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLotteryListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
