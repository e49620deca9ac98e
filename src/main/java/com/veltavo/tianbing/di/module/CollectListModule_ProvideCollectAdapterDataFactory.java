/*
 * Supplies the list backing the collect feed adapter by calling
 * CollectListModule.provideCollectAdapterData on every get(), which yields a new empty ArrayList
 * each time. Any sharing of one list comes from scoping outside this class. A null return would
 * raise a NullPointerException with the @Provides message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class CollectListModule_ProvideCollectAdapterDataFactory implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final CollectListModule module;

  public CollectListModule_ProvideCollectAdapterDataFactory(CollectListModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(CollectListModule module) {
    return proxyProvideCollectAdapterData(module);
  }

  public static CollectListModule_ProvideCollectAdapterDataFactory create(
      CollectListModule module) {
    return new CollectListModule_ProvideCollectAdapterDataFactory(module);
  }

  /**
   * Shared by provideInstance and direct callers, so the null check applies to both.
   */
  public static ArrayList<FeedEntity.ListsBean> proxyProvideCollectAdapterData(CollectListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCollectAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
