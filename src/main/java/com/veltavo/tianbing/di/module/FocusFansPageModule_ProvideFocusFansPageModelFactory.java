/*
 * Supplies the FocusFansPageContract.Model binding by resolving a FocusFansPageModel from its
 * provider and passing it to the module's provideFocusFansPageModel. Each get call repeats that
 * lookup, and create builds the factory from the module and provider. The static provideInstance
 * and proxy methods share the same path, so any caller gets identical null handling. A null model
 * triggers a NullPointerException.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;
import com.veltavo.tianbing.mvp.model.FocusFansPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FocusFansPageModule_ProvideFocusFansPageModelFactory
    implements Factory<FocusFansPageContract.Model> {
  private final FocusFansPageModule module;

  /**
   * This provider is read on every get call and the factory holds no instance, so the fragment
   * scope of the model must come from that provider.
   */
  private final Provider<FocusFansPageModel> modelProvider;

  public FocusFansPageModule_ProvideFocusFansPageModelFactory(
      FocusFansPageModule module, Provider<FocusFansPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FocusFansPageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static FocusFansPageContract.Model provideInstance(
      FocusFansPageModule module, Provider<FocusFansPageModel> modelProvider) {
    return proxyProvideFocusFansPageModel(module, modelProvider.get());
  }

  public static FocusFansPageModule_ProvideFocusFansPageModelFactory create(
      FocusFansPageModule module, Provider<FocusFansPageModel> modelProvider) {
    return new FocusFansPageModule_ProvideFocusFansPageModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link FocusFansPageModule#provideFocusFansPageModel(FocusFansPageModel)}.
   */
  public static FocusFansPageContract.Model proxyProvideFocusFansPageModel(
      FocusFansPageModule instance, FocusFansPageModel model) {
    return Preconditions.checkNotNull(
        instance.provideFocusFansPageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
