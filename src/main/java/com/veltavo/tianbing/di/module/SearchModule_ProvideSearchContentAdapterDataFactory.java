/*
 * Supplies the ArrayList<SearchContentEntity> that SearchModule.provideSearchContentAdapterData
 * returns. This is the same type that the feed adapter factory's dataProvider expects. get(),
 * provideInstance() and the proxy share one path and one null check.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.SearchContentEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class SearchModule_ProvideSearchContentAdapterDataFactory implements Factory<ArrayList<SearchContentEntity>> {
  private final SearchModule module;

  public SearchModule_ProvideSearchContentAdapterDataFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<SearchContentEntity> get() {
    return provideInstance(module);
  }

  public static ArrayList<SearchContentEntity> provideInstance(SearchModule module) {
    return proxyProvideSearchContentAdapterData(module);
  }

  public static SearchModule_ProvideSearchContentAdapterDataFactory create(SearchModule module) {
    return new SearchModule_ProvideSearchContentAdapterDataFactory(module);
  }

  public static ArrayList<SearchContentEntity> proxyProvideSearchContentAdapterData(
      SearchModule instance) {
    // The list must not be null. A null return raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSearchContentAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
