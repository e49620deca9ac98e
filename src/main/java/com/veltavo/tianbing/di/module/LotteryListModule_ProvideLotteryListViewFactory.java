/*
 * Hands out the LotteryListContract.View returned by LotteryListModule.provideLotteryListView,
 * calling it on each get() through provideInstance and proxyProvideLotteryListView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LotteryListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryListModule_ProvideLotteryListViewFactory
    implements Factory<LotteryListContract.View> {
  /**
   * The module whose provideLotteryListView is called; it is fixed at construction.
   */
  private final LotteryListModule module;

  public LotteryListModule_ProvideLotteryListViewFactory(LotteryListModule module) {
    this.module = module;
  }

  @Override
  public LotteryListContract.View get() {
    return provideInstance(module);
  }

  public static LotteryListContract.View provideInstance(LotteryListModule module) {
    return proxyProvideLotteryListView(module);
  }

  public static LotteryListModule_ProvideLotteryListViewFactory create(LotteryListModule module) {
    return new LotteryListModule_ProvideLotteryListViewFactory(module);
  }

  public static LotteryListContract.View proxyProvideLotteryListView(LotteryListModule instance) {
    // A null view from the module causes a NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        instance.provideLotteryListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
