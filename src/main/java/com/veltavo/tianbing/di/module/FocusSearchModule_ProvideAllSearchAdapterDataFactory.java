/*
 * Supplies the ArrayList<FeedEntity.ListsBean> binding by calling the module's
 * provideAllSearchAdapterData, which returns a new empty ArrayList on each call. The factory
 * stores nothing, so distinct get calls produce distinct lists unless the component wraps it in a
 * scoped provider. The proxy throws a NullPointerException if the module ever returns null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class FocusSearchModule_ProvideAllSearchAdapterDataFactory
    implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final FocusSearchModule module;

  public FocusSearchModule_ProvideAllSearchAdapterDataFactory(FocusSearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(FocusSearchModule module) {
    return proxyProvideAllSearchAdapterData(module);
  }

  public static FocusSearchModule_ProvideAllSearchAdapterDataFactory create(FocusSearchModule module) {
    return new FocusSearchModule_ProvideAllSearchAdapterDataFactory(module);
  }

  /**
   * Proxies {@link FocusSearchModule#provideAllSearchAdapterData()}.
   */
  public static ArrayList<FeedEntity.ListsBean> proxyProvideAllSearchAdapterData(
      FocusSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
