/*
 * Supplies the recommended-tag list from SearchRecommendModule.provideSearchList, which creates a
 * new empty ArrayList on each call. This factory caches nothing itself, so a single shared list
 * depends on the activity scope applied where the factory is used.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SearchRecommendModule_ProvideSearchListFactory implements Factory<List<TagRecommendEntity.ListsBean>> {
  private final SearchRecommendModule module;

  public SearchRecommendModule_ProvideSearchListFactory(SearchRecommendModule module) {
    this.module = module;
  }

  @Override
  public List<TagRecommendEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static List<TagRecommendEntity.ListsBean> provideInstance(SearchRecommendModule module) {
    return proxyProvideSearchList(module);
  }

  public static SearchRecommendModule_ProvideSearchListFactory create(
      SearchRecommendModule module) {
    return new SearchRecommendModule_ProvideSearchListFactory(module);
  }

  public static List<TagRecommendEntity.ListsBean> proxyProvideSearchList(
      SearchRecommendModule instance) {
    // The module creates the list with new, so it is never null and this check always passes.
    return Preconditions.checkNotNull(instance.provideSearchList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
