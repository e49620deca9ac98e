/*
 * Supplies UserPageContract.View by asking the held UserPageModule for the view it was built with.
 * get(), provideInstance and the proxy method chain to one call, and a null view fails with a
 * NullPointerException instead of being returned.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPageModule_ProvideUserPageViewFactory implements Factory<UserPageContract.View> {
  private final UserPageModule module;

  public UserPageModule_ProvideUserPageViewFactory(UserPageModule module) {
    this.module = module;
  }

  @Override
  public UserPageContract.View get() {
    return provideInstance(module);
  }

  public static UserPageContract.View provideInstance(UserPageModule module) {
    return proxyProvideUserPageView(module);
  }

  public static UserPageModule_ProvideUserPageViewFactory create(UserPageModule module) {
    return new UserPageModule_ProvideUserPageViewFactory(module);
  }

  public static UserPageContract.View proxyProvideUserPageView(UserPageModule instance) {
    // If the module was constructed with a null view, this check throws on every request.
    return Preconditions.checkNotNull(
        instance.provideUserPageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
