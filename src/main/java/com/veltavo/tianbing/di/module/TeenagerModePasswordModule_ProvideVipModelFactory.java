/*
 * Builds the TeenagerModePasswordContract.Model for Dagger. get passes the stored module and model
 * provider to provideInstance, which takes a TeenagerModePasswordModel from the provider and hands
 * it to the module's provideVipModel through proxyProvideVipModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;
import com.veltavo.tianbing.mvp.model.TeenagerModePasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeenagerModePasswordModule_ProvideVipModelFactory
    implements Factory<TeenagerModePasswordContract.Model> {
  private final TeenagerModePasswordModule module;

  /**
   * Supplies the concrete model and is queried again on every get, so whether calls share one
   * instance depends on the provider passed to create.
   */
  private final Provider<TeenagerModePasswordModel> modelProvider;

  public TeenagerModePasswordModule_ProvideVipModelFactory(
      TeenagerModePasswordModule module, Provider<TeenagerModePasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeenagerModePasswordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TeenagerModePasswordContract.Model provideInstance(
      TeenagerModePasswordModule module, Provider<TeenagerModePasswordModel> modelProvider) {
    return proxyProvideVipModel(module, modelProvider.get());
  }

  public static TeenagerModePasswordModule_ProvideVipModelFactory create(
      TeenagerModePasswordModule module, Provider<TeenagerModePasswordModel> modelProvider) {
    return new TeenagerModePasswordModule_ProvideVipModelFactory(module, modelProvider);
  }

  /**
   * The module returns the model it is given unchanged, so a null model fails here with a
   * NullPointerException instead of being injected.
   */
  public static TeenagerModePasswordContract.Model proxyProvideVipModel(
      TeenagerModePasswordModule instance, TeenagerModePasswordModel model) {
    return Preconditions.checkNotNull(
        instance.provideVipModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
