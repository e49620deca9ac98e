/*
 * Supplies the brief-search adapter's list of FeedEntity.ListsBean to Dagger through get(),
 * provideInstance and proxyProvideBriefSearchAdapterData. That last method calls the module and
 * throws a NullPointerException if it returns null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class BriefSearchModule_ProvideBriefSearchAdapterDataFactory implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final BriefSearchModule module;

  public BriefSearchModule_ProvideBriefSearchAdapterDataFactory(BriefSearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  /**
   * The factory keeps no instance, and the module method makes a new empty ArrayList, so each call
   * here yields a distinct empty list.
   */
  public static ArrayList<FeedEntity.ListsBean> provideInstance(BriefSearchModule module) {
    return proxyProvideBriefSearchAdapterData(module);
  }

  public static BriefSearchModule_ProvideBriefSearchAdapterDataFactory create(
      BriefSearchModule module) {
    return new BriefSearchModule_ProvideBriefSearchAdapterDataFactory(module);
  }

  public static ArrayList<FeedEntity.ListsBean> proxyProvideBriefSearchAdapterData(
      BriefSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBriefSearchAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
