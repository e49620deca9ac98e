/*
 * Builds the publish list's FeedAdapter for Dagger by fetching the feed list from dataProvider and
 * passing it to PublishListModule.provideFeedAdapter, which wraps it in a new FeedAdapter. get()
 * and the static provideInstance both reach proxyProvideFeedAdapter.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PublishListModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final PublishListModule module;

  /**
   * The adapter is built on exactly the object this provider returns, so it sees the same list as
   * other holders of that instance.
   */
  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public PublishListModule_ProvideFeedAdapterFactory(
      PublishListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(
      PublishListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return proxyProvideFeedAdapter(module, dataProvider.get());
  }

  public static PublishListModule_ProvideFeedAdapterFactory create(
      PublishListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new PublishListModule_ProvideFeedAdapterFactory(module, dataProvider);
  }

  /**
   * A null adapter from the module throws NullPointerException.
   */
  public static FeedAdapter proxyProvideFeedAdapter(
      PublishListModule instance, ArrayList<FeedEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideFeedAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
