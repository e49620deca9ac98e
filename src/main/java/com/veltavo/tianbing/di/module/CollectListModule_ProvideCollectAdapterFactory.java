/*
 * Creates the FeedAdapter for the collect list in two steps: it gets the data list from
 * dataProvider, then passes it to CollectListModule.provideCollectAdapter, which wraps it in a new
 * FeedAdapter. Each get() repeats both steps, so whether adapters share one list rests on the
 * provider passed to create. The result is checked for null before it is returned.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class CollectListModule_ProvideCollectAdapterFactory implements Factory<FeedAdapter> {
  private final CollectListModule module;

  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public CollectListModule_ProvideCollectAdapterFactory(
      CollectListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(
      CollectListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    // The data is fetched before the module call because the adapter is built around that list.
    return proxyProvideCollectAdapter(module, dataProvider.get());
  }

  public static CollectListModule_ProvideCollectAdapterFactory create(
      CollectListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new CollectListModule_ProvideCollectAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideCollectAdapter(
      CollectListModule instance, ArrayList<FeedEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideCollectAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
