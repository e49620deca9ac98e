/*
 * Supplies PasswordContract.Model by resolving a PasswordModel from modelProvider and passing it
 * to PasswordModule.providePasswordModel, which returns it unchanged. get() goes through
 * provideInstance to proxyProvidePasswordModel, which rejects null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PasswordContract;
import com.veltavo.tianbing.mvp.model.PasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordModule_ProvidePasswordModelFactory
    implements Factory<PasswordContract.Model> {
  private final PasswordModule module;

  private final Provider<PasswordModel> modelProvider;

  public PasswordModule_ProvidePasswordModelFactory(
      PasswordModule module, Provider<PasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PasswordContract.Model provideInstance(
      PasswordModule module, Provider<PasswordModel> modelProvider) {
    // The model is fetched before the module call, once per get(); this factory stores nothing
    // between calls.
    return proxyProvidePasswordModel(module, modelProvider.get());
  }

  public static PasswordModule_ProvidePasswordModelFactory create(
      PasswordModule module, Provider<PasswordModel> modelProvider) {
    return new PasswordModule_ProvidePasswordModelFactory(module, modelProvider);
  }

  public static PasswordContract.Model proxyProvidePasswordModel(
      PasswordModule instance, PasswordModel model) {
    // Since the module returns its argument, a null here comes from modelProvider, and
    // checkNotNull turns it into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePasswordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
