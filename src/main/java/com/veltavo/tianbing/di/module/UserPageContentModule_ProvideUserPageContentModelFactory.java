/*
 * Supplies UserPageContentContract.Model by taking a UserPageContentModel from modelProvider and
 * passing it to UserPageContentModule.provideUserPageContentModel, which returns it as the
 * interface type. The constructor and create only store both references. The model is requested
 * each time get runs.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageContentContract;
import com.veltavo.tianbing.mvp.model.UserPageContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPageContentModule_ProvideUserPageContentModelFactory implements Factory<UserPageContentContract.Model> {
  private final UserPageContentModule module;

  /**
   * This provider decides whether models are new or shared; this class asks it once per get call
   * and keeps nothing.
   */
  private final Provider<UserPageContentModel> modelProvider;

  public UserPageContentModule_ProvideUserPageContentModelFactory(UserPageContentModule module,
      Provider<UserPageContentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserPageContentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserPageContentContract.Model provideInstance(UserPageContentModule module,
      Provider<UserPageContentModel> modelProvider) {
    // The model is obtained before the module is called, so any exception while building it
    // escapes from get.
    return proxyProvideUserPageContentModel(module, modelProvider.get());
  }

  public static UserPageContentModule_ProvideUserPageContentModelFactory create(
      UserPageContentModule module, Provider<UserPageContentModel> modelProvider) {
    return new UserPageContentModule_ProvideUserPageContentModelFactory(module, modelProvider);
  }

  public static UserPageContentContract.Model proxyProvideUserPageContentModel(
      UserPageContentModule instance, UserPageContentModel model) {
    // checkNotNull turns a null result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserPageContentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
