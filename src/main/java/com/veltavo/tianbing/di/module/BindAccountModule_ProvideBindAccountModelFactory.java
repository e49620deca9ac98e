/*
 * Supplies BindAccountContract.Model to Dagger. get() hands the module and the model provider to
 * provideInstance, which takes one BindAccountModel from the provider and passes it to
 * proxyProvideBindAccountModel. That method calls the module's provideBindAccountModel and throws
 * a NullPointerException with a fixed message if the result is null. The factory itself stores no
 * model, so each get() repeats the whole path.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BindAccountContract;
import com.veltavo.tianbing.mvp.model.BindAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindAccountModule_ProvideBindAccountModelFactory implements Factory<BindAccountContract.Model> {
  private final BindAccountModule module;

  private final Provider<BindAccountModel> modelProvider;

  public BindAccountModule_ProvideBindAccountModelFactory(
      BindAccountModule module, Provider<BindAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindAccountContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BindAccountContract.Model provideInstance(
      BindAccountModule module, Provider<BindAccountModel> modelProvider) {
    // The provider is queried here, on every call, and not when the factory is created.
    return proxyProvideBindAccountModel(module, modelProvider.get());
  }

  public static BindAccountModule_ProvideBindAccountModelFactory create(
      BindAccountModule module, Provider<BindAccountModel> modelProvider) {
    return new BindAccountModule_ProvideBindAccountModelFactory(module, modelProvider);
  }

  public static BindAccountContract.Model proxyProvideBindAccountModel(
      BindAccountModule instance, BindAccountModel model) {
    return Preconditions.checkNotNull(
        instance.provideBindAccountModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
