/*
 * Supplies the FocusSearchContract.Model binding by resolving a FocusSearchModel from the upstream
 * provider and handing it to the module's provideFocusSearchModel. Each get call repeats this, and
 * create builds the factory from the module and provider. The static provideInstance and proxy
 * methods allow the same steps without an instance. A null model from the module raises a
 * NullPointerException rather than reaching the presenter.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusSearchContract;
import com.veltavo.tianbing.mvp.model.FocusSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusSearchModule_ProvideFocusSearchModelFactory
    implements Factory<FocusSearchContract.Model> {
  private final FocusSearchModule module;

  /**
   * This provider is read on every get call and nothing is stored here, so any single-instance
   * guarantee for the model comes from that provider's scope.
   */
  private final Provider<FocusSearchModel> modelProvider;

  public FocusSearchModule_ProvideFocusSearchModelFactory(
      FocusSearchModule module, Provider<FocusSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FocusSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FocusSearchContract.Model provideInstance(
      FocusSearchModule module, Provider<FocusSearchModel> modelProvider) {
    return proxyProvideFocusSearchModel(module, modelProvider.get());
  }

  public static FocusSearchModule_ProvideFocusSearchModelFactory create(
      FocusSearchModule module, Provider<FocusSearchModel> modelProvider) {
    return new FocusSearchModule_ProvideFocusSearchModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link FocusSearchModule#provideFocusSearchModel(FocusSearchModel)}.
   */
  public static FocusSearchContract.Model proxyProvideFocusSearchModel(
      FocusSearchModule instance, FocusSearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideFocusSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
