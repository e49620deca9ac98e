/*
 * Supplies the publish list's ArrayList of FeedEntity.ListsBean to Dagger; get() and
 * provideInstance both forward to proxyProvideAdapterData.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PublishListModule_ProvideAdapterDataFactory
    implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final PublishListModule module;

  public PublishListModule_ProvideAdapterDataFactory(PublishListModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(PublishListModule module) {
    return proxyProvideAdapterData(module);
  }

  public static PublishListModule_ProvideAdapterDataFactory create(PublishListModule module) {
    return new PublishListModule_ProvideAdapterDataFactory(module);
  }

  /**
   * Each call made here asks the module for a fresh empty ArrayList; any sharing of one list
   * across injections must come from scoping applied outside this method.
   */
  public static ArrayList<FeedEntity.ListsBean> proxyProvideAdapterData(PublishListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
