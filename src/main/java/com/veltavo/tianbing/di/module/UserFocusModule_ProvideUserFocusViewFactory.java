/*
 * Supplies the UserFocusContract.View held by a UserFocusModule through Dagger's Factory
 * interface. Both get and provideInstance end in proxyProvideUserFocusView, which asks the module
 * again on each call and rejects a null result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserFocusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFocusModule_ProvideUserFocusViewFactory implements Factory<UserFocusContract.View> {
  private final UserFocusModule module;

  public UserFocusModule_ProvideUserFocusViewFactory(UserFocusModule module) {
    this.module = module;
  }

  @Override
  public UserFocusContract.View get() {
    return provideInstance(module);
  }

  public static UserFocusContract.View provideInstance(UserFocusModule module) {
    return proxyProvideUserFocusView(module);
  }

  public static UserFocusModule_ProvideUserFocusViewFactory create(UserFocusModule module) {
    return new UserFocusModule_ProvideUserFocusViewFactory(module);
  }

  public static UserFocusContract.View proxyProvideUserFocusView(UserFocusModule instance) {
    // A null from provideUserFocusView makes checkNotNull throw NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideUserFocusView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
