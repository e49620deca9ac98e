/*
 * Supplies the password-setting screen's contract Model to Dagger by asking a Provider for a
 * PasswordSettingModel and passing it through the module's providePasswordSettingModel method. The
 * instance entry point get() and the static provideInstance both end in
 * proxyProvidePasswordSettingModel, which rejects a null result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PasswordSettingContract;
import com.veltavo.tianbing.mvp.model.PasswordSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordSettingModule_ProvidePasswordSettingModelFactory
    implements Factory<PasswordSettingContract.Model> {
  private final PasswordSettingModule module;

  /**
   * Queried once per get() call; whether repeated calls yield the same PasswordSettingModel
   * depends on how this Provider is scoped.
   */
  private final Provider<PasswordSettingModel> modelProvider;

  public PasswordSettingModule_ProvidePasswordSettingModelFactory(
      PasswordSettingModule module, Provider<PasswordSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordSettingContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PasswordSettingContract.Model provideInstance(
      PasswordSettingModule module, Provider<PasswordSettingModel> modelProvider) {
    return proxyProvidePasswordSettingModel(module, modelProvider.get());
  }

  public static PasswordSettingModule_ProvidePasswordSettingModelFactory create(
      PasswordSettingModule module, Provider<PasswordSettingModel> modelProvider) {
    return new PasswordSettingModule_ProvidePasswordSettingModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers
   * never receive a null Model.
   */
  public static PasswordSettingContract.Model proxyProvidePasswordSettingModel(
      PasswordSettingModule instance, PasswordSettingModel model) {
    return Preconditions.checkNotNull(
        instance.providePasswordSettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
