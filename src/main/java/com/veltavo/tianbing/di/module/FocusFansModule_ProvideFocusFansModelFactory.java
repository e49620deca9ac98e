/*
 * Supplies the FocusFansContract.Model binding by taking a FocusFansModel from an upstream
 * provider and handing it to the module's provideFocusFansModel. Each get call repeats that path,
 * and create is the usual way to build the factory. The static provideInstance and proxy methods
 * perform the same steps without an instance. A null result from the module becomes a
 * NullPointerException, so consumers never receive a null model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusFansContract;
import com.veltavo.tianbing.mvp.model.FocusFansModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusFansModule_ProvideFocusFansModelFactory
    implements Factory<FocusFansContract.Model> {
  private final FocusFansModule module;

  /**
   * This provider is resolved on every get call and nothing is cached here, so reuse of a single
   * model depends on that provider's scope.
   */
  private final Provider<FocusFansModel> modelProvider;

  public FocusFansModule_ProvideFocusFansModelFactory(
      FocusFansModule module, Provider<FocusFansModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FocusFansContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FocusFansContract.Model provideInstance(
      FocusFansModule module, Provider<FocusFansModel> modelProvider) {
    return proxyProvideFocusFansModel(module, modelProvider.get());
  }

  public static FocusFansModule_ProvideFocusFansModelFactory create(
      FocusFansModule module, Provider<FocusFansModel> modelProvider) {
    return new FocusFansModule_ProvideFocusFansModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link FocusFansModule#provideFocusFansModel(FocusFansModel)}.
   */
  public static FocusFansContract.Model proxyProvideFocusFansModel(
      FocusFansModule instance, FocusFansModel model) {
    return Preconditions.checkNotNull(
        instance.provideFocusFansModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
