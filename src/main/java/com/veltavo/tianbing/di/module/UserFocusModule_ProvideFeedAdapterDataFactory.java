/*
 * Supplies Dagger with the feed list for the user-focus fragment. get calls provideInstance, which
 * reaches UserFocusModule.provideFeedAdapterData through proxyProvideFeedAdapterData and rejects
 * null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class UserFocusModule_ProvideFeedAdapterDataFactory
    implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final UserFocusModule module;

  public UserFocusModule_ProvideFeedAdapterDataFactory(UserFocusModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(UserFocusModule module) {
    return proxyProvideFeedAdapterData(module);
  }

  public static UserFocusModule_ProvideFeedAdapterDataFactory create(UserFocusModule module) {
    return new UserFocusModule_ProvideFeedAdapterDataFactory(module);
  }

  /**
   * The module always returns a new empty list, so this check only guards against a changed
   * module.
   */
  public static ArrayList<FeedEntity.ListsBean> proxyProvideFeedAdapterData(UserFocusModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
