/*
 * Produces the UserPageContract.Model binding. get() takes a UserPageModel from the held provider,
 * passes it through UserPageModule.provideUserPageModel, and rejects a null result with a
 * NullPointerException through Preconditions.checkNotNull. The static methods run the same steps
 * without a factory instance.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageContract;
import com.veltavo.tianbing.mvp.model.UserPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPageModule_ProvideUserPageModelFactory implements Factory<UserPageContract.Model> {
  private final UserPageModule module;

  private final Provider<UserPageModel> modelProvider;

  public UserPageModule_ProvideUserPageModelFactory(
      UserPageModule module, Provider<UserPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserPageContract.Model get() {
    // Each call asks modelProvider again, so any reuse across calls depends on how that provider
    // is scoped.
    return provideInstance(module, modelProvider);
  }

  public static UserPageContract.Model provideInstance(
      UserPageModule module, Provider<UserPageModel> modelProvider) {
    return proxyProvideUserPageModel(module, modelProvider.get());
  }

  public static UserPageModule_ProvideUserPageModelFactory create(
      UserPageModule module, Provider<UserPageModel> modelProvider) {
    return new UserPageModule_ProvideUserPageModelFactory(module, modelProvider);
  }

  public static UserPageContract.Model proxyProvideUserPageModel(
      UserPageModule instance, UserPageModel model) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUserPageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
