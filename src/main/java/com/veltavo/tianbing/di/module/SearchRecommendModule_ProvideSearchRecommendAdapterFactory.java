/*
 * Builds SearchRecommendAdapter for Dagger. It takes the tag list from datasProvider and passes it
 * to SearchRecommendModule.provideSearchRecommendAdapter, which wraps it in a new adapter. Each
 * get() builds another adapter and asks the provider for the list again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SearchRecommendModule_ProvideSearchRecommendAdapterFactory implements Factory<SearchRecommendAdapter> {
  private final SearchRecommendModule module;

  /**
   * Provider for the list handed to the adapter constructor.
   */
  private final Provider<List<TagRecommendEntity.ListsBean>> datasProvider;

  public SearchRecommendModule_ProvideSearchRecommendAdapterFactory(SearchRecommendModule module,
      Provider<List<TagRecommendEntity.ListsBean>> datasProvider) {
    this.module = module;
    this.datasProvider = datasProvider;
  }

  @Override
  public SearchRecommendAdapter get() {
    return provideInstance(module, datasProvider);
  }

  public static SearchRecommendAdapter provideInstance(SearchRecommendModule module,
      Provider<List<TagRecommendEntity.ListsBean>> datasProvider) {
    // The list is fetched before the module method runs, so a failure in the list provider stops
    // the adapter from being built.
    return proxyProvideSearchRecommendAdapter(module, datasProvider.get());
  }

  public static SearchRecommendModule_ProvideSearchRecommendAdapterFactory create(
      SearchRecommendModule module, Provider<List<TagRecommendEntity.ListsBean>> datasProvider) {
    return new SearchRecommendModule_ProvideSearchRecommendAdapterFactory(module, datasProvider);
  }

  public static SearchRecommendAdapter proxyProvideSearchRecommendAdapter(
      SearchRecommendModule instance, List<TagRecommendEntity.ListsBean> datas) {
    return Preconditions.checkNotNull(instance.provideSearchRecommendAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
  }
}
