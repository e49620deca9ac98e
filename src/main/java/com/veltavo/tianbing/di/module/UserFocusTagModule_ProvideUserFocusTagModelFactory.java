/*
 * Supplies UserFocusTagContract.Model. It takes a UserFocusTagModel from the injected provider and
 * hands it to UserFocusTagModule.provideUserFocusTagModel, which returns it unchanged as the
 * interface type.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;
import com.veltavo.tianbing.mvp.model.UserFocusTagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserFocusTagModule_ProvideUserFocusTagModelFactory implements Factory<UserFocusTagContract.Model> {
  private final UserFocusTagModule module;

  /**
   * This provider decides whether the model is new or shared; this class asks it once per get call
   * and keeps nothing.
   */
  private final Provider<UserFocusTagModel> modelProvider;

  public UserFocusTagModule_ProvideUserFocusTagModelFactory(UserFocusTagModule module,
      Provider<UserFocusTagModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserFocusTagContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserFocusTagContract.Model provideInstance(UserFocusTagModule module,
      Provider<UserFocusTagModel> modelProvider) {
    // The model is obtained before the module is invoked, so a failure while building
    // UserFocusTagModel comes out of get as an exception.
    return proxyProvideUserFocusTagModel(module, modelProvider.get());
  }

  public static UserFocusTagModule_ProvideUserFocusTagModelFactory create(UserFocusTagModule module,
      Provider<UserFocusTagModel> modelProvider) {
    return new UserFocusTagModule_ProvideUserFocusTagModelFactory(module, modelProvider);
  }

  public static UserFocusTagContract.Model proxyProvideUserFocusTagModel(UserFocusTagModule instance,
      UserFocusTagModel model) {
    // checkNotNull rejects a null result with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUserFocusTagModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
