/*
 * Builds the UserConversationContract.Model binding. get() pulls a UserConversationModel from the
 * held provider, passes it through UserConversationModule.provideUserConversationModel, which
 * returns it unchanged, and refuses null. The static create, provideInstance and proxy methods
 * give the same path without an instance.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.UserConversationContract;
import com.veltavo.tianbing.chat.mvp.model.UserConversationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConversationModule_ProvideUserConversationModelFactory implements Factory<UserConversationContract.Model> {
  private final UserConversationModule module;
  /**
   * Asked again on each get(). No model is stored here, so reusing one instance relies on the
   * provider.
   */
  private final Provider<UserConversationModel> modelProvider;

  public UserConversationModule_ProvideUserConversationModelFactory(
      UserConversationModule module,
      Provider<UserConversationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserConversationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserConversationContract.Model provideInstance(UserConversationModule module,
      Provider<UserConversationModel> modelProvider) {
    return proxyProvideUserConversationModel(module, modelProvider.get());
  }

  public static UserConversationModule_ProvideUserConversationModelFactory create(
      UserConversationModule module, Provider<UserConversationModel> modelProvider) {
    return new UserConversationModule_ProvideUserConversationModelFactory(module, modelProvider);
  }

  public static UserConversationContract.Model proxyProvideUserConversationModel(
      UserConversationModule instance, UserConversationModel model) {
    // Raises a NullPointerException with this message when the provider or module yields null.
    return Preconditions.checkNotNull(
        instance.provideUserConversationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
