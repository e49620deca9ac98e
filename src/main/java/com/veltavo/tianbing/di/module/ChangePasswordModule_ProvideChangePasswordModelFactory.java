/*
 * Supplies ChangePasswordContract.Model to Dagger. get() gives the module and the model provider
 * to provideInstance, which takes a ChangePasswordModel from the provider and passes it to
 * proxyProvideChangePasswordModel. That method calls the module's provideChangePasswordModel,
 * which returns the model unchanged, and throws a NullPointerException if the result is null. The
 * factory stores only the module and provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;
import com.veltavo.tianbing.mvp.model.ChangePasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePasswordModelFactory implements Factory<ChangePasswordContract.Model> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordModel> modelProvider;

  public ChangePasswordModule_ProvideChangePasswordModelFactory(
      ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePasswordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangePasswordContract.Model provideInstance(
      ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
    // The provider is queried on every call, so any reuse of one model instance depends on the
    // provider, not on this factory.
    return proxyProvideChangePasswordModel(module, modelProvider.get());
  }

  public static ChangePasswordModule_ProvideChangePasswordModelFactory create(
      ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
    return new ChangePasswordModule_ProvideChangePasswordModelFactory(module, modelProvider);
  }

  public static ChangePasswordContract.Model proxyProvideChangePasswordModel(
      ChangePasswordModule instance, ChangePasswordModel model) {
    return Preconditions.checkNotNull(
        instance.provideChangePasswordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
