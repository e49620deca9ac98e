/*
 * Supplies AllSearchContract.Model to Dagger by taking an AllSearchModel from its provider and
 * passing it through the module's provideAllSearchModel. The call path is get(), then
 * provideInstance, then proxyProvideAllSearchModel, which throws a NullPointerException if the
 * module returns null. create and the constructor only store the module and provider, and nothing
 * is built until get() is called.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.AllSearchContract;
import com.veltavo.tianbing.mvp.model.AllSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllSearchModule_ProvideAllSearchModelFactory implements Factory<AllSearchContract.Model> {
  private final AllSearchModule module;

  private final Provider<AllSearchModel> modelProvider;

  public AllSearchModule_ProvideAllSearchModelFactory(
      AllSearchModule module, Provider<AllSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AllSearchContract.Model provideInstance(
      AllSearchModule module, Provider<AllSearchModel> modelProvider) {
    return proxyProvideAllSearchModel(module, modelProvider.get());
  }

  public static AllSearchModule_ProvideAllSearchModelFactory create(
      AllSearchModule module, Provider<AllSearchModel> modelProvider) {
    return new AllSearchModule_ProvideAllSearchModelFactory(module, modelProvider);
  }

  public static AllSearchContract.Model proxyProvideAllSearchModel(
      AllSearchModule instance, AllSearchModel model) {
    // A null here means the module broke its non-nullable contract, so the call fails at once
    // rather than injecting null.
    return Preconditions.checkNotNull(
        instance.provideAllSearchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
