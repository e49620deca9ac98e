/*
 * Builds the ThemeModeContract.Model for Dagger. get passes the module and model provider to
 * provideInstance, which takes a ThemeModeModel from the provider and hands it to the module's
 * provideThemeModeModel through proxyProvideThemeModeModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ThemeModeContract;
import com.veltavo.tianbing.mvp.model.ThemeModeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeModeModule_ProvideThemeModeModelFactory implements Factory<ThemeModeContract.Model> {
  private final ThemeModeModule module;

  /**
   * Queried again on every get, so whether calls share one model depends on the provider passed to
   * create.
   */
  private final Provider<ThemeModeModel> modelProvider;

  public ThemeModeModule_ProvideThemeModeModelFactory(ThemeModeModule module,
      Provider<ThemeModeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeModeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ThemeModeContract.Model provideInstance(ThemeModeModule module,
      Provider<ThemeModeModel> modelProvider) {
    return proxyProvideThemeModeModel(module, modelProvider.get());
  }

  public static ThemeModeModule_ProvideThemeModeModelFactory create(ThemeModeModule module,
      Provider<ThemeModeModel> modelProvider) {
    return new ThemeModeModule_ProvideThemeModeModelFactory(module, modelProvider);
  }

  /**
   * The module returns its argument unchanged, so only a null model from the provider triggers the
   * NullPointerException here.
   */
  public static ThemeModeContract.Model proxyProvideThemeModeModel(ThemeModeModule instance,
      ThemeModeModel model) {
    return Preconditions.checkNotNull(instance.provideThemeModeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
