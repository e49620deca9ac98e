/*
 * Dagger factory for the ArrayList of ListsBean. get() reaches OtherHistoryModule.provideList
 * through provideInstance and proxyProvideList, and each call yields a new empty list.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity.ListsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class OtherHistoryModule_ProvideListFactory implements Factory<ArrayList<ListsBean>> {
  private final OtherHistoryModule module;

  public OtherHistoryModule_ProvideListFactory(OtherHistoryModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<ListsBean> provideInstance(OtherHistoryModule module) {
    return proxyProvideList(module);
  }

  public static OtherHistoryModule_ProvideListFactory create(OtherHistoryModule module) {
    return new OtherHistoryModule_ProvideListFactory(module);
  }

  public static ArrayList<ListsBean> proxyProvideList(OtherHistoryModule instance) {
    // provideList always returns a new ArrayList, so this check passes, and the list stays empty
    // until callers fill it.
    return Preconditions.checkNotNull(instance.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
