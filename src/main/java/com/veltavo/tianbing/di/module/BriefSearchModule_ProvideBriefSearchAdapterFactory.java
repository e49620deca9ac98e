/*
 * Builds the FeedAdapter for Dagger: get() passes the module and the list provider to
 * provideInstance, which takes a list from the provider and gives it to
 * proxyProvideBriefSearchAdapter. That method calls the module's provideBriefSearchAdapter, which
 * wraps the list in a new FeedAdapter, and throws a NullPointerException if the result is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class BriefSearchModule_ProvideBriefSearchAdapterFactory implements Factory<FeedAdapter> {
  private final BriefSearchModule module;

  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public BriefSearchModule_ProvideBriefSearchAdapterFactory(
      BriefSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(
      BriefSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    // The list comes from the provider, so the adapter shares one list with other users only if
    // the provider hands out a single instance, as a scoped binding does.
    return proxyProvideBriefSearchAdapter(module, dataProvider.get());
  }

  public static BriefSearchModule_ProvideBriefSearchAdapterFactory create(
      BriefSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new BriefSearchModule_ProvideBriefSearchAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideBriefSearchAdapter(
      BriefSearchModule instance, ArrayList<FeedEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideBriefSearchAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
