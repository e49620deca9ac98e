/*
 * Supplies Dagger with the FeedAdapter. get passes the module and the list provider to
 * provideInstance, which fetches the feed list and hands it to the module's provideFeedAdapter
 * through proxyProvideFeedAdapter, rejecting a null adapter.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UserFocusModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final UserFocusModule module;

  /**
   * Yields the list the module passes to the FeedAdapter constructor; it is queried once per get.
   */
  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public UserFocusModule_ProvideFeedAdapterFactory(
      UserFocusModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(
      UserFocusModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    // The list is obtained first, so a scoped provider gives the adapter the same list that other
    // injections of that binding receive.
    return proxyProvideFeedAdapter(module, dataProvider.get());
  }

  public static UserFocusModule_ProvideFeedAdapterFactory create(
      UserFocusModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new UserFocusModule_ProvideFeedAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideFeedAdapter(
      UserFocusModule instance, ArrayList<FeedEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideFeedAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
