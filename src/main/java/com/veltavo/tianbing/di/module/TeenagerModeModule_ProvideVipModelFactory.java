/*
 * Binds TeenagerModeContract.Model by taking a TeenagerModeModel from a Provider and passing it to
 * TeenagerModeModule.provideVipModel. get() delegates to provideInstance, which resolves the model
 * and then calls the static proxy. create builds the factory from a module and provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;
import com.veltavo.tianbing.mvp.model.TeenagerModeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeenagerModeModule_ProvideVipModelFactory implements Factory<TeenagerModeContract.Model> {
  private final TeenagerModeModule module;

  private final Provider<TeenagerModeModel> modelProvider;

  public TeenagerModeModule_ProvideVipModelFactory(
      TeenagerModeModule module, Provider<TeenagerModeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeenagerModeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TeenagerModeContract.Model provideInstance(
      TeenagerModeModule module, Provider<TeenagerModeModel> modelProvider) {
    // The provider is consulted on each call, so the factory keeps no model of its own.
    return proxyProvideVipModel(module, modelProvider.get());
  }

  public static TeenagerModeModule_ProvideVipModelFactory create(
      TeenagerModeModule module, Provider<TeenagerModeModel> modelProvider) {
    return new TeenagerModeModule_ProvideVipModelFactory(module, modelProvider);
  }

  public static TeenagerModeContract.Model proxyProvideVipModel(
      TeenagerModeModule instance, TeenagerModeModel model) {
    // A null from provideVipModel throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.provideVipModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
