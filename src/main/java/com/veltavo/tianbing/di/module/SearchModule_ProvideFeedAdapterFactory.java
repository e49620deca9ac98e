/*
 * Builds the SearchAdapter for Dagger from a list of SearchContentEntity. provideInstance first
 * fetches the list from dataProvider, then hands it to SearchModule.provideFeedAdapter. This
 * factory asks dataProvider again on every get() call, so whether adapters share one list depends
 * on how that provider is scoped.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.ui.adapter.SearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SearchModule_ProvideFeedAdapterFactory implements Factory<SearchAdapter> {
  private final SearchModule module;

  /**
   * Source of the adapter's backing list, queried once for each adapter built.
   */
  private final Provider<ArrayList<SearchContentEntity>> dataProvider;

  public SearchModule_ProvideFeedAdapterFactory(SearchModule module,
      Provider<ArrayList<SearchContentEntity>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SearchAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static SearchAdapter provideInstance(SearchModule module,
      Provider<ArrayList<SearchContentEntity>> dataProvider) {
    return proxyProvideFeedAdapter(module, dataProvider.get());
  }

  public static SearchModule_ProvideFeedAdapterFactory create(SearchModule module,
      Provider<ArrayList<SearchContentEntity>> dataProvider) {
    return new SearchModule_ProvideFeedAdapterFactory(module, dataProvider);
  }

  public static SearchAdapter proxyProvideFeedAdapter(SearchModule instance,
      ArrayList<SearchContentEntity> data) {
    // A null adapter from the module throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(instance.provideFeedAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
