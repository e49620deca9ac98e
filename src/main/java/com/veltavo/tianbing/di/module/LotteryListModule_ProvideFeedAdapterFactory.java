/*
 * Builds a FeedAdapter by asking dataProvider for the list and handing that list to
 * LotteryListModule.provideFeedAdapter. get() delegates to the static provideInstance, which
 * resolves the data and then calls proxyProvideFeedAdapter, where a null adapter is rejected.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class LotteryListModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final LotteryListModule module;

  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public LotteryListModule_ProvideFeedAdapterFactory(
      LotteryListModule module,
      Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(
      LotteryListModule module,
      Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    // The list is fetched from dataProvider on each call, so whether it is the same list each time
    // depends on that provider.
    return proxyProvideFeedAdapter(module, dataProvider.get());
  }

  public static LotteryListModule_ProvideFeedAdapterFactory create(
      LotteryListModule module,
      Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new LotteryListModule_ProvideFeedAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideFeedAdapter(
      LotteryListModule instance,
      ArrayList<FeedEntity.ListsBean> data) {
    // checkNotNull throws a NullPointerException carrying this message when provideFeedAdapter
    // returns null, so callers never receive a null adapter.
    return Preconditions.checkNotNull(
        instance.provideFeedAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
