/*
 * Returns the UserSearchContract.View stored in UserSearchModule at construction. get(),
 * provideInstance and the proxy method run as one chain that ends in a null check.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSearchModule_ProvideUserSearchViewFactory implements Factory<UserSearchContract.View> {
  private final UserSearchModule module;

  public UserSearchModule_ProvideUserSearchViewFactory(UserSearchModule module) {
    this.module = module;
  }

  @Override
  public UserSearchContract.View get() {
    return provideInstance(module);
  }

  public static UserSearchContract.View provideInstance(UserSearchModule module) {
    return proxyProvideUserSearchView(module);
  }

  public static UserSearchModule_ProvideUserSearchViewFactory create(UserSearchModule module) {
    return new UserSearchModule_ProvideUserSearchViewFactory(module);
  }

  public static UserSearchContract.View proxyProvideUserSearchView(UserSearchModule instance) {
    // A module constructed with a null view makes every request throw a NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideUserSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
