/*
 * Dagger Factory for NotLookContentContract.Model: get() takes a NotLookContentModel from
 * modelProvider and passes it through NotLookContentModule.provideNotLookContentModel, which
 * returns that same object, so the contract type resolves to the concrete model.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.NotLookContentContract;
import com.veltavo.tianbing.setting.mvp.model.NotLookContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotLookContentModule_ProvideNotLookContentModelFactory implements Factory<NotLookContentContract.Model> {
  private final NotLookContentModule module;

  private final Provider<NotLookContentModel> modelProvider;

  public NotLookContentModule_ProvideNotLookContentModelFactory(
      NotLookContentModule module, Provider<NotLookContentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotLookContentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Queries modelProvider on every call; the factory stores only the module and provider, so reuse
   * of one model across calls comes from the provider given to create.
   */
  public static NotLookContentContract.Model provideInstance(
      NotLookContentModule module, Provider<NotLookContentModel> modelProvider) {
    return proxyProvideNotLookContentModel(module, modelProvider.get());
  }

  public static NotLookContentModule_ProvideNotLookContentModelFactory create(
      NotLookContentModule module, Provider<NotLookContentModel> modelProvider) {
    return new NotLookContentModule_ProvideNotLookContentModelFactory(module, modelProvider);
  }

  public static NotLookContentContract.Model proxyProvideNotLookContentModel(
      NotLookContentModule instance, NotLookContentModel model) {
    return Preconditions.checkNotNull(
        instance.provideNotLookContentModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
