/*
 * Supplies the ArrayList of FeedEntity.ListsBean by calling LotteryListModule.provideList, going
 * through get(), provideInstance and proxyProvideList in turn. No result is kept here, so each
 * get() call asks the module again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class LotteryListModule_ProvideListFactory
    implements Factory<ArrayList<FeedEntity.ListsBean>> {
  private final LotteryListModule module;

  public LotteryListModule_ProvideListFactory(LotteryListModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<FeedEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<FeedEntity.ListsBean> provideInstance(LotteryListModule module) {
    return proxyProvideList(module);
  }

  public static LotteryListModule_ProvideListFactory create(LotteryListModule module) {
    return new LotteryListModule_ProvideListFactory(module);
  }

  public static ArrayList<FeedEntity.ListsBean> proxyProvideList(LotteryListModule instance) {
    // A null list from provideList makes checkNotNull throw a NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNull(
        instance.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
