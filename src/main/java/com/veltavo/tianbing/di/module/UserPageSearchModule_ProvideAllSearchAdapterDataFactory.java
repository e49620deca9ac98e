/*
 * Supplies the list of FeedEntity.ListsBean bound in UserPageSearchModule; every path goes through
 * provideAllSearchAdapterData and then a null check. The factory itself caches nothing, so each
 * direct get() yields a fresh empty list unless the component wraps it for its activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class UserPageSearchModule_ProvideAllSearchAdapterDataFactory implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final UserPageSearchModule module;

  public UserPageSearchModule_ProvideAllSearchAdapterDataFactory(UserPageSearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(UserPageSearchModule module) {
    return proxyProvideAllSearchAdapterData(module);
  }

  public static UserPageSearchModule_ProvideAllSearchAdapterDataFactory create(
      UserPageSearchModule module) {
    return new UserPageSearchModule_ProvideAllSearchAdapterDataFactory(module);
  }

  public static ArrayList<FeedEntity.ListsBean> proxyProvideAllSearchAdapterData(UserPageSearchModule instance) {
    // A null returned from the module method throws a NullPointerException with this message
    // rather than being passed on to the adapter binding.
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
