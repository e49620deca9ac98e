/*
 * Produces the recommendation screen's model for Dagger. A SearchRecommendModel comes from
 * modelProvider, and SearchRecommendModule.provideSearchRecommendModel returns that same object as
 * SearchRecommendContract.Model. get() and provideInstance() share one path, so the provider is
 * consulted on every call.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;
import com.veltavo.tianbing.mvp.model.SearchRecommendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRecommendModule_ProvideSearchRecommendModelFactory implements Factory<SearchRecommendContract.Model> {
  private final SearchRecommendModule module;

  private final Provider<SearchRecommendModel> modelProvider;

  public SearchRecommendModule_ProvideSearchRecommendModelFactory(SearchRecommendModule module,
      Provider<SearchRecommendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchRecommendContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SearchRecommendContract.Model provideInstance(SearchRecommendModule module,
      Provider<SearchRecommendModel> modelProvider) {
    // The provider is called first, then the module method, which only relabels the type it
    // receives.
    return proxyProvideSearchRecommendModel(module, modelProvider.get());
  }

  public static SearchRecommendModule_ProvideSearchRecommendModelFactory create(
      SearchRecommendModule module, Provider<SearchRecommendModel> modelProvider) {
    return new SearchRecommendModule_ProvideSearchRecommendModelFactory(module, modelProvider);
  }

  public static SearchRecommendContract.Model proxyProvideSearchRecommendModel(
      SearchRecommendModule instance, SearchRecommendModel model) {
    // The module returns its argument, so this throws NullPointerException only when the provider
    // itself gave null.
    return Preconditions.checkNotNull(instance.provideSearchRecommendModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
