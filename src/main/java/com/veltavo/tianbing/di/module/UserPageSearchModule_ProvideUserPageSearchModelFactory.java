/*
 * Resolves UserPageSearchContract.Model by obtaining a UserPageSearchModel from modelProvider and
 * returning it through UserPageSearchModule.provideUserPageSearchModel, which passes it back
 * unchanged. A null result throws a NullPointerException. The static create and provideInstance
 * methods run the same chain with the module and provider passed in.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;
import com.veltavo.tianbing.mvp.model.UserPageSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPageSearchModule_ProvideUserPageSearchModelFactory implements Factory<UserPageSearchContract.Model> {
  private final UserPageSearchModule module;

  /**
   * Supplies the concrete model; this factory calls it once per get() and keeps no result.
   */
  private final Provider<UserPageSearchModel> modelProvider;

  public UserPageSearchModule_ProvideUserPageSearchModelFactory(
      UserPageSearchModule module, Provider<UserPageSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserPageSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserPageSearchContract.Model provideInstance(
      UserPageSearchModule module, Provider<UserPageSearchModel> modelProvider) {
    return proxyProvideUserPageSearchModel(module, modelProvider.get());
  }

  public static UserPageSearchModule_ProvideUserPageSearchModelFactory create(
      UserPageSearchModule module, Provider<UserPageSearchModel> modelProvider) {
    return new UserPageSearchModule_ProvideUserPageSearchModelFactory(module, modelProvider);
  }

  public static UserPageSearchContract.Model proxyProvideUserPageSearchModel(
      UserPageSearchModule instance, UserPageSearchModel model) {
    // Since the module returns its argument unchanged, this check in effect rejects a null model
    // coming from the provider.
    return Preconditions.checkNotNull(
        instance.provideUserPageSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
