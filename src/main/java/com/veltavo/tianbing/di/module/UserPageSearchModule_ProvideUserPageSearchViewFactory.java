/*
 * Hands out the UserPageSearchContract.View that UserPageSearchModule was constructed with. get(),
 * provideInstance and the proxy method form a single chain ending in a null check, and no state is
 * held besides the module.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPageSearchModule_ProvideUserPageSearchViewFactory implements Factory<UserPageSearchContract.View> {
  private final UserPageSearchModule module;

  public UserPageSearchModule_ProvideUserPageSearchViewFactory(UserPageSearchModule module) {
    this.module = module;
  }

  @Override
  public UserPageSearchContract.View get() {
    return provideInstance(module);
  }

  public static UserPageSearchContract.View provideInstance(UserPageSearchModule module) {
    return proxyProvideUserPageSearchView(module);
  }

  public static UserPageSearchModule_ProvideUserPageSearchViewFactory create(
      UserPageSearchModule module) {
    return new UserPageSearchModule_ProvideUserPageSearchViewFactory(module);
  }

  public static UserPageSearchContract.View proxyProvideUserPageSearchView(
      UserPageSearchModule instance) {
    // A module built with a null view makes every request fail here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideUserPageSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
