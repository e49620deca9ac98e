/*
 * Supplies a LinearLayoutManager from LotteryOperationModule.provideLinearLayoutManager through
 * get(), provideInstance and proxyProvideLinearLayoutManager. Each call builds a new manager from
 * the context of the module's view, so that view must be non-null by the time get() runs.
 */
package com.veltavo.tianbing.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryOperationModule_ProvideLinearLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  /**
   * The module whose view provides the context for each new manager.
   */
  private final LotteryOperationModule module;

  public LotteryOperationModule_ProvideLinearLayoutManagerFactory(LotteryOperationModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module);
  }

  public static LinearLayoutManager provideInstance(LotteryOperationModule module) {
    return proxyProvideLinearLayoutManager(module);
  }

  public static LotteryOperationModule_ProvideLinearLayoutManagerFactory create(
      LotteryOperationModule module) {
    return new LotteryOperationModule_ProvideLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(
      LotteryOperationModule instance) {
    // A null manager from the module makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
