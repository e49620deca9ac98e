/*
 * Builds the home page FeedAdapter. get() pulls the list from dataProvider and passes it to
 * HomePageModule.provideFeedAdapter, which wraps it in a new adapter. The list provider is held
 * unresolved until get() runs.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomePageModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final HomePageModule module;

  /**
   * Resolved on every get(). Whether repeated calls see the same list depends on which Provider
   * the component passes in.
   */
  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public HomePageModule_ProvideFeedAdapterFactory(HomePageModule module,
      Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(HomePageModule module,
      Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return proxyProvideFeedAdapter(module, dataProvider.get());
  }

  public static HomePageModule_ProvideFeedAdapterFactory create(HomePageModule module,
      Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new HomePageModule_ProvideFeedAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideFeedAdapter(HomePageModule instance,
      ArrayList<FeedEntity.ListsBean> data) {
    // A null adapter from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFeedAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
