/*
 * Dagger factory for FeedAdapter. get() asks dataProvider for the list of ListsBean items and
 * passes it to OtherHistoryModule.provideFeedAdapter, which builds the adapter. A null result is
 * rejected.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity.ListsBean;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class OtherHistoryModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final OtherHistoryModule module;

  /**
   * Supplies the list handed to the adapter and is queried once per get() call.
   */
  private final Provider<ArrayList<ListsBean>> dataProvider;

  public OtherHistoryModule_ProvideFeedAdapterFactory(OtherHistoryModule module,
      Provider<ArrayList<ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(OtherHistoryModule module,
      Provider<ArrayList<ListsBean>> dataProvider) {
    // The list is resolved before the module method runs, and this factory keeps no instance, so
    // each get() builds a fresh adapter from whatever list the provider returns.
    return proxyProvideFeedAdapter(module, dataProvider.get());
  }

  public static OtherHistoryModule_ProvideFeedAdapterFactory create(OtherHistoryModule module,
      Provider<ArrayList<ListsBean>> dataProvider) {
    return new OtherHistoryModule_ProvideFeedAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideFeedAdapter(OtherHistoryModule instance,
      ArrayList<ListsBean> data) {
    return Preconditions.checkNotNull(instance.provideFeedAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
