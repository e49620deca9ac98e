/*
 * Turns a SupUserMessageModel into the SupUserMessageContract.Model binding by passing the
 * provider's instance through SupUserMessageModule.provideSupUserMessageModel. get() delegates to
 * provideInstance, which pulls the model and then calls the static proxy, so the static entry
 * points give the same result without a factory object.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;
import com.veltavo.tianbing.mvp.model.SupUserMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupUserMessageModule_ProvideSupUserMessageModelFactory implements Factory<SupUserMessageContract.Model> {
  private final SupUserMessageModule module;

  private final Provider<SupUserMessageModel> modelProvider;

  public SupUserMessageModule_ProvideSupUserMessageModelFactory(
      SupUserMessageModule module, Provider<SupUserMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SupUserMessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SupUserMessageContract.Model provideInstance(
      SupUserMessageModule module, Provider<SupUserMessageModel> modelProvider) {
    // modelProvider.get() is called on every request, so whether the model is fresh or shared
    // depends on the provider passed to create.
    return proxyProvideSupUserMessageModel(module, modelProvider.get());
  }

  public static SupUserMessageModule_ProvideSupUserMessageModelFactory create(
      SupUserMessageModule module, Provider<SupUserMessageModel> modelProvider) {
    return new SupUserMessageModule_ProvideSupUserMessageModelFactory(module, modelProvider);
  }

  public static SupUserMessageContract.Model proxyProvideSupUserMessageModel(
      SupUserMessageModule instance, SupUserMessageModel model) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideSupUserMessageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
