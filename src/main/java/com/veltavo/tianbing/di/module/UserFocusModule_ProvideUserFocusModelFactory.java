/*
 * Builds the UserFocusContract.Model for Dagger. get passes the module and model provider to
 * provideInstance, which takes a UserFocusModel from the provider and hands it to the module's
 * provideUserFocusModel through proxyProvideUserFocusModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserFocusContract;
import com.veltavo.tianbing.mvp.model.UserFocusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFocusModule_ProvideUserFocusModelFactory
    implements Factory<UserFocusContract.Model> {
  private final UserFocusModule module;

  /**
   * Queried again on every get, so whether calls share one model depends on the provider passed to
   * create.
   */
  private final Provider<UserFocusModel> modelProvider;

  public UserFocusModule_ProvideUserFocusModelFactory(
      UserFocusModule module, Provider<UserFocusModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserFocusContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserFocusContract.Model provideInstance(
      UserFocusModule module, Provider<UserFocusModel> modelProvider) {
    return proxyProvideUserFocusModel(module, modelProvider.get());
  }

  public static UserFocusModule_ProvideUserFocusModelFactory create(
      UserFocusModule module, Provider<UserFocusModel> modelProvider) {
    return new UserFocusModule_ProvideUserFocusModelFactory(module, modelProvider);
  }

  /**
   * The module returns its argument unchanged, so only a null model from the provider triggers the
   * NullPointerException here.
   */
  public static UserFocusContract.Model proxyProvideUserFocusModel(
      UserFocusModule instance, UserFocusModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserFocusModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
