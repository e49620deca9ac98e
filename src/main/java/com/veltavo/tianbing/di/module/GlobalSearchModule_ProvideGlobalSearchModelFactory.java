/*
 * Supplies the GlobalSearchContract.Model binding by resolving a GlobalSearchModel from its
 * provider and passing it through the module's provideGlobalSearchModel. Each get call repeats
 * that lookup, and create builds the factory from a module and provider. The static
 * provideInstance and proxy methods give the same path, with the same null check, to callers
 * without an instance. A null model triggers a NullPointerException with the message shown.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.GlobalSearchContract;
import com.veltavo.tianbing.mvp.model.GlobalSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSearchModule_ProvideGlobalSearchModelFactory
    implements Factory<GlobalSearchContract.Model> {
  private final GlobalSearchModule module;

  /**
   * This provider is consulted on every get call and the factory caches nothing, so sharing a
   * single model across the activity scope depends on how this provider is scoped.
   */
  private final Provider<GlobalSearchModel> modelProvider;

  public GlobalSearchModule_ProvideGlobalSearchModelFactory(
      GlobalSearchModule module, Provider<GlobalSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GlobalSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GlobalSearchContract.Model provideInstance(
      GlobalSearchModule module, Provider<GlobalSearchModel> modelProvider) {
    return proxyProvideGlobalSearchModel(module, modelProvider.get());
  }

  public static GlobalSearchModule_ProvideGlobalSearchModelFactory create(
      GlobalSearchModule module, Provider<GlobalSearchModel> modelProvider) {
    return new GlobalSearchModule_ProvideGlobalSearchModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link GlobalSearchModule#provideGlobalSearchModel(GlobalSearchModel)}.
   */
  public static GlobalSearchContract.Model proxyProvideGlobalSearchModel(
      GlobalSearchModule instance, GlobalSearchModel model) {
    return Preconditions.checkNotNull(
        instance.provideGlobalSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
