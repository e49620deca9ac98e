/*
 * Returns the UserPageContentContract.View held by UserPageContentModule, passing through get,
 * provideInstance and proxyProvideUserPageContentView in turn. The factory holds only the module.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPageContentModule_ProvideUserPageContentViewFactory implements Factory<UserPageContentContract.View> {
  /**
   * A null module would make every get throw NullPointerException at the module call.
   */
  private final UserPageContentModule module;

  public UserPageContentModule_ProvideUserPageContentViewFactory(UserPageContentModule module) {
    this.module = module;
  }

  @Override
  public UserPageContentContract.View get() {
    return provideInstance(module);
  }

  public static UserPageContentContract.View provideInstance(UserPageContentModule module) {
    return proxyProvideUserPageContentView(module);
  }

  public static UserPageContentModule_ProvideUserPageContentViewFactory create(
      UserPageContentModule module) {
    return new UserPageContentModule_ProvideUserPageContentViewFactory(module);
  }

  public static UserPageContentContract.View proxyProvideUserPageContentView(
      UserPageContentModule instance) {
    // A module built with a null view returns null here, and checkNotNull then throws
    // NullPointerException with this message, so the fault shows when the view is injected.
    return Preconditions.checkNotNull(instance.provideUserPageContentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
