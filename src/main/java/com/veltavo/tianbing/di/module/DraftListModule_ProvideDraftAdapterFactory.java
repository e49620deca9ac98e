/*
 * Dagger factory that builds a DraftAdapter by fetching the draft list from its provider and
 * passing it to the module's provideDraftAdapter. get() calls provideInstance, which reads the
 * list, then proxyProvideDraftAdapter, which rejects a null adapter. No adapter is kept, so every
 * get() constructs a new one.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DraftListModule_ProvideDraftAdapterFactory
    implements Factory<DraftAdapter> {
  private final DraftListModule module;

  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public DraftListModule_ProvideDraftAdapterFactory(
      DraftListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public DraftAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static DraftAdapter provideInstance(
      DraftListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    // The list is fetched per call; successive adapters share it only if the provider returns the
    // same instance each time.
    return proxyProvideDraftAdapter(module, dataProvider.get());
  }

  public static DraftListModule_ProvideDraftAdapterFactory create(
      DraftListModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new DraftListModule_ProvideDraftAdapterFactory(module, dataProvider);
  }

  public static DraftAdapter proxyProvideDraftAdapter(
      DraftListModule instance, ArrayList<FeedEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideDraftAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
