/*
 * Dagger factory for the draft list data: get() goes through provideInstance to
 * proxyProvideDraftAdapterData, which calls the module and checks for null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DraftListModule_ProvideDraftAdapterDataFactory
    implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final DraftListModule module;

  public DraftListModule_ProvideDraftAdapterDataFactory(DraftListModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(DraftListModule module) {
    return proxyProvideDraftAdapterData(module);
  }

  public static DraftListModule_ProvideDraftAdapterDataFactory create(DraftListModule module) {
    return new DraftListModule_ProvideDraftAdapterDataFactory(module);
  }

  public static ArrayList<FeedEntity.ListsBean> proxyProvideDraftAdapterData(
      DraftListModule instance) {
    // The module makes a new ArrayList per call and nothing is cached here, so each get() yields a
    // separate empty list; one shared list requires a scoped wrapper.
    return Preconditions.checkNotNull(
        instance.provideDraftAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
