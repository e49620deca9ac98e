/*
 * Returns the UserFocusTagContract.View that UserFocusTagModule was constructed with, passing
 * through get, provideInstance and proxyProvideUserFocusTagView in turn.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFocusTagModule_ProvideUserFocusTagViewFactory implements Factory<UserFocusTagContract.View> {
  private final UserFocusTagModule module;

  public UserFocusTagModule_ProvideUserFocusTagViewFactory(UserFocusTagModule module) {
    this.module = module;
  }

  @Override
  public UserFocusTagContract.View get() {
    return provideInstance(module);
  }

  public static UserFocusTagContract.View provideInstance(UserFocusTagModule module) {
    return proxyProvideUserFocusTagView(module);
  }

  public static UserFocusTagModule_ProvideUserFocusTagViewFactory create(UserFocusTagModule module) {
    return new UserFocusTagModule_ProvideUserFocusTagViewFactory(module);
  }

  public static UserFocusTagContract.View proxyProvideUserFocusTagView(UserFocusTagModule instance) {
    // If the module was built with a null view, provideUserFocusTagView returns null and this
    // check throws NullPointerException with the message, so the failure shows up at injection
    // time.
    return Preconditions.checkNotNull(instance.provideUserFocusTagView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
