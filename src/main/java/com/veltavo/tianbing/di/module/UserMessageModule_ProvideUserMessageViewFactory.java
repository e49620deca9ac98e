/*
 * Returns the UserMessageContract.View that UserMessageModule was constructed with, passing
 * through get, provideInstance and proxyProvideUserMessageView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMessageModule_ProvideUserMessageViewFactory implements Factory<UserMessageContract.View> {
  /**
   * A null module here would make get fail with NullPointerException at the module call.
   */
  private final UserMessageModule module;

  public UserMessageModule_ProvideUserMessageViewFactory(UserMessageModule module) {
    this.module = module;
  }

  @Override
  public UserMessageContract.View get() {
    return provideInstance(module);
  }

  public static UserMessageContract.View provideInstance(UserMessageModule module) {
    return proxyProvideUserMessageView(module);
  }

  public static UserMessageModule_ProvideUserMessageViewFactory create(UserMessageModule module) {
    return new UserMessageModule_ProvideUserMessageViewFactory(module);
  }

  public static UserMessageContract.View proxyProvideUserMessageView(UserMessageModule instance) {
    // If the module holds a null view, provideUserMessageView returns null and checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
