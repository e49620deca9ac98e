/*
 * Builds the TextSizeSettingContract.Model for Dagger. get passes the stored module and model
 * provider to provideInstance, which takes a TextSizeSettingModel from the provider and hands it
 * to the module's provideTextSizeSettingModel through proxyProvideTextSizeSettingModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TextSizeSettingContract;
import com.veltavo.tianbing.mvp.model.TextSizeSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextSizeSettingModule_ProvideTextSizeSettingModelFactory
    implements Factory<TextSizeSettingContract.Model> {
  private final TextSizeSettingModule module;

  /**
   * Supplies the concrete model and is queried again on every get, so whether calls share one
   * instance depends on the provider passed to create.
   */
  private final Provider<TextSizeSettingModel> modelProvider;

  public TextSizeSettingModule_ProvideTextSizeSettingModelFactory(
      TextSizeSettingModule module, Provider<TextSizeSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TextSizeSettingContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TextSizeSettingContract.Model provideInstance(
      TextSizeSettingModule module, Provider<TextSizeSettingModel> modelProvider) {
    return proxyProvideTextSizeSettingModel(module, modelProvider.get());
  }

  public static TextSizeSettingModule_ProvideTextSizeSettingModelFactory create(
      TextSizeSettingModule module, Provider<TextSizeSettingModel> modelProvider) {
    return new TextSizeSettingModule_ProvideTextSizeSettingModelFactory(module, modelProvider);
  }

  /**
   * The module returns the model it is given unchanged, so a null model fails here with a
   * NullPointerException instead of being injected.
   */
  public static TextSizeSettingContract.Model proxyProvideTextSizeSettingModel(
      TextSizeSettingModule instance, TextSizeSettingModel model) {
    return Preconditions.checkNotNull(
        instance.provideTextSizeSettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
