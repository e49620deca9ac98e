/*
 * Supplies the home page feed list through HomePageModule.provideFeedAdapterData. get(),
 * provideInstance and proxyProvideFeedAdapterData form one call chain that ends in the module.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomePageModule_ProvideFeedAdapterDataFactory implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final HomePageModule module;

  public HomePageModule_ProvideFeedAdapterDataFactory(HomePageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    // Nothing is cached here, and every call builds a fresh empty ArrayList. A single shared list
    // therefore relies on the component applying the module's fragment scope.
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(HomePageModule module) {
    return proxyProvideFeedAdapterData(module);
  }

  public static HomePageModule_ProvideFeedAdapterDataFactory create(HomePageModule module) {
    return new HomePageModule_ProvideFeedAdapterDataFactory(module);
  }

  public static ArrayList<FeedEntity.ListsBean> proxyProvideFeedAdapterData(HomePageModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFeedAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
