/*
 * Returns the UserPageChildTabContract.View held by UserPageChildTabModule, passing through get,
 * provideInstance and proxyProvideUserPageChildTabView in turn. The factory holds only the module.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageChildTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPageChildTabModule_ProvideUserPageChildTabViewFactory implements Factory<UserPageChildTabContract.View> {
  /**
   * A null module would make every get throw NullPointerException at the module call.
   */
  private final UserPageChildTabModule module;

  public UserPageChildTabModule_ProvideUserPageChildTabViewFactory(UserPageChildTabModule module) {
    this.module = module;
  }

  @Override
  public UserPageChildTabContract.View get() {
    return provideInstance(module);
  }

  public static UserPageChildTabContract.View provideInstance(UserPageChildTabModule module) {
    return proxyProvideUserPageChildTabView(module);
  }

  public static UserPageChildTabModule_ProvideUserPageChildTabViewFactory create(
      UserPageChildTabModule module) {
    return new UserPageChildTabModule_ProvideUserPageChildTabViewFactory(module);
  }

  public static UserPageChildTabContract.View proxyProvideUserPageChildTabView(
      UserPageChildTabModule instance) {
    // A module built with a null view returns null here, and checkNotNull then throws
    // NullPointerException with this message, so the fault shows when the view is injected.
    return Preconditions.checkNotNull(instance.provideUserPageChildTabView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
