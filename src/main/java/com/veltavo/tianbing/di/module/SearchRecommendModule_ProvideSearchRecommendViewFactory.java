/*
 * Returns the view that SearchRecommendModule received in its constructor, reading it through
 * provideSearchRecommendView on every get(). The factory stores only the module, so the module
 * stays the one owner of the view reference.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRecommendModule_ProvideSearchRecommendViewFactory implements Factory<SearchRecommendContract.View> {
  private final SearchRecommendModule module;

  public SearchRecommendModule_ProvideSearchRecommendViewFactory(SearchRecommendModule module) {
    this.module = module;
  }

  @Override
  public SearchRecommendContract.View get() {
    return provideInstance(module);
  }

  public static SearchRecommendContract.View provideInstance(SearchRecommendModule module) {
    return proxyProvideSearchRecommendView(module);
  }

  public static SearchRecommendModule_ProvideSearchRecommendViewFactory create(
      SearchRecommendModule module) {
    return new SearchRecommendModule_ProvideSearchRecommendViewFactory(module);
  }

  public static SearchRecommendContract.View proxyProvideSearchRecommendView(
      SearchRecommendModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message
    // below, because the view method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideSearchRecommendView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
