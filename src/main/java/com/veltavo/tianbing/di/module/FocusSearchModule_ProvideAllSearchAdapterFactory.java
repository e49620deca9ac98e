/*
 * Supplies a FeedAdapter by resolving an ArrayList<FeedEntity.ListsBean> from its provider and
 * passing it to the module's provideAllSearchAdapter. Every get call repeats both the lookup and
 * the module call. The static provideInstance and proxy methods give the same path without a
 * factory instance. A null adapter from the module is rejected with a NullPointerException
 * carrying the shown message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class FocusSearchModule_ProvideAllSearchAdapterFactory
    implements Factory<FeedAdapter> {
  private final FocusSearchModule module;

  /**
   * This provider is queried on each get call with no caching here, so the adapter and other
   * consumers share one list only through that provider's scoping.
   */
  private final Provider<ArrayList<FeedEntity.ListsBean>> listsProvider;

  public FocusSearchModule_ProvideAllSearchAdapterFactory(
      FocusSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> listsProvider) {
    this.module = module;
    this.listsProvider = listsProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, listsProvider);
  }

  public static FeedAdapter provideInstance(
      FocusSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> listsProvider) {
    return proxyProvideAllSearchAdapter(module, listsProvider.get());
  }

  public static FocusSearchModule_ProvideAllSearchAdapterFactory create(
      FocusSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> listsProvider) {
    return new FocusSearchModule_ProvideAllSearchAdapterFactory(module, listsProvider);
  }

  /**
   * Proxies {@link FocusSearchModule#provideAllSearchAdapter(ArrayList)}.
   */
  public static FeedAdapter proxyProvideAllSearchAdapter(
      FocusSearchModule instance, ArrayList<FeedEntity.ListsBean> lists) {
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapter(lists),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
