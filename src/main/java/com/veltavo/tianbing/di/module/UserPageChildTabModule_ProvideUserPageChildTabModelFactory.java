/*
 * Supplies UserPageChildTabContract.Model by taking a UserPageChildTabModel from modelProvider and
 * passing it to UserPageChildTabModule.provideUserPageChildTabModel, which returns it as the
 * interface type. The constructor and create only store both references. The model is requested
 * each time get runs.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageChildTabContract;
import com.veltavo.tianbing.mvp.model.UserPageChildTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPageChildTabModule_ProvideUserPageChildTabModelFactory implements Factory<UserPageChildTabContract.Model> {
  private final UserPageChildTabModule module;

  /**
   * This provider controls whether models are new or shared; this class asks it once per get call
   * and keeps nothing.
   */
  private final Provider<UserPageChildTabModel> modelProvider;

  public UserPageChildTabModule_ProvideUserPageChildTabModelFactory(UserPageChildTabModule module,
      Provider<UserPageChildTabModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserPageChildTabContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserPageChildTabContract.Model provideInstance(UserPageChildTabModule module,
      Provider<UserPageChildTabModel> modelProvider) {
    // The model is obtained before the module is called, so any exception while building it
    // escapes from get.
    return proxyProvideUserPageChildTabModel(module, modelProvider.get());
  }

  public static UserPageChildTabModule_ProvideUserPageChildTabModelFactory create(
      UserPageChildTabModule module, Provider<UserPageChildTabModel> modelProvider) {
    return new UserPageChildTabModule_ProvideUserPageChildTabModelFactory(module, modelProvider);
  }

  public static UserPageChildTabContract.Model proxyProvideUserPageChildTabModel(
      UserPageChildTabModule instance, UserPageChildTabModel model) {
    // checkNotNull turns a null result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserPageChildTabModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
