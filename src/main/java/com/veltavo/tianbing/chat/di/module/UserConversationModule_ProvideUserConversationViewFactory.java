/*
 * Supplies the UserConversationContract.View binding by reading the view held in the given
 * UserConversationModule and rejecting null. get(), provideInstance and the proxy method share
 * this single path, and create builds the factory around a module.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.UserConversationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserConversationModule_ProvideUserConversationViewFactory implements Factory<UserConversationContract.View> {
  private final UserConversationModule module;

  public UserConversationModule_ProvideUserConversationViewFactory(UserConversationModule module) {
    this.module = module;
  }

  @Override
  public UserConversationContract.View get() {
    return provideInstance(module);
  }

  public static UserConversationContract.View provideInstance(UserConversationModule module) {
    return proxyProvideUserConversationView(module);
  }

  public static UserConversationModule_ProvideUserConversationViewFactory create(UserConversationModule module) {
    return new UserConversationModule_ProvideUserConversationViewFactory(module);
  }

  public static UserConversationContract.View proxyProvideUserConversationView(UserConversationModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message at injection time.
    return Preconditions.checkNotNull(
        instance.provideUserConversationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
