/*
 * Supplies the SplashContract.Model binding by passing a SplashModel through
 * SplashModule.provideSplashModel. get() calls the static provideInstance, which asks
 * modelProvider for a model on every call and forwards it to proxyProvideSplashModel. create()
 * pairs one module with one provider for the factory's lifetime.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SplashContract;
import com.veltavo.tianbing.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(SplashModule module,
      Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SplashContract.Model provideInstance(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return proxyProvideSplashModel(module, modelProvider.get());
  }

  public static SplashModule_ProvideSplashModelFactory create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static SplashContract.Model proxyProvideSplashModel(SplashModule instance,
      SplashModel model) {
    // Rejects a null return from the module with a NullPointerException carrying this message,
    // since the binding is non-nullable.
    return Preconditions.checkNotNull(instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
