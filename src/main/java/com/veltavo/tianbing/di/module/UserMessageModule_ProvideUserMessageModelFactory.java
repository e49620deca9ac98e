/*
 * Supplies UserMessageContract.Model. It obtains a UserMessageModel from modelProvider and passes
 * it through UserMessageModule.provideUserMessageModel, which hands it back unchanged as the
 * interface type.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserMessageContract;
import com.veltavo.tianbing.mvp.model.UserMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserMessageModule_ProvideUserMessageModelFactory implements Factory<UserMessageContract.Model> {
  private final UserMessageModule module;

  /**
   * This provider decides whether the model is new or shared; this class asks it once per get call
   * and keeps nothing.
   */
  private final Provider<UserMessageModel> modelProvider;

  public UserMessageModule_ProvideUserMessageModelFactory(UserMessageModule module,
      Provider<UserMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserMessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserMessageContract.Model provideInstance(UserMessageModule module,
      Provider<UserMessageModel> modelProvider) {
    // The model is fetched before the module runs, so errors while building it propagate out of
    // get.
    return proxyProvideUserMessageModel(module, modelProvider.get());
  }

  public static UserMessageModule_ProvideUserMessageModelFactory create(UserMessageModule module,
      Provider<UserMessageModel> modelProvider) {
    return new UserMessageModule_ProvideUserMessageModelFactory(module, modelProvider);
  }

  public static UserMessageContract.Model proxyProvideUserMessageModel(UserMessageModule instance,
      UserMessageModel model) {
    // A null model causes NullPointerException with this message instead of a null binding.
    return Preconditions.checkNotNull(instance.provideUserMessageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
