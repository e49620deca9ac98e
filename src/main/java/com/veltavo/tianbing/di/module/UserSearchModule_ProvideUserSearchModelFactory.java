/*
 * Resolves UserSearchContract.Model. A UserSearchModel is taken from modelProvider, passed to
 * UserSearchModule.provideUserSearchModel, which returns it as is, and then checked for null. The
 * static create, provideInstance and proxy methods expose the same steps to callers holding a
 * module and provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserSearchContract;
import com.veltavo.tianbing.mvp.model.UserSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSearchModule_ProvideUserSearchModelFactory implements Factory<UserSearchContract.Model> {
  private final UserSearchModule module;

  /**
   * Asked for a model on every get(); this class keeps no result.
   */
  private final Provider<UserSearchModel> modelProvider;

  public UserSearchModule_ProvideUserSearchModelFactory(
      UserSearchModule module, Provider<UserSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserSearchContract.Model provideInstance(
      UserSearchModule module, Provider<UserSearchModel> modelProvider) {
    return proxyProvideUserSearchModel(module, modelProvider.get());
  }

  public static UserSearchModule_ProvideUserSearchModelFactory create(
      UserSearchModule module, Provider<UserSearchModel> modelProvider) {
    return new UserSearchModule_ProvideUserSearchModelFactory(module, modelProvider);
  }

  public static UserSearchContract.Model proxyProvideUserSearchModel(
      UserSearchModule instance, UserSearchModel model) {
    // Because the module returns its argument, a null here means the provider supplied null.
    return Preconditions.checkNotNull(
        instance.provideUserSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
