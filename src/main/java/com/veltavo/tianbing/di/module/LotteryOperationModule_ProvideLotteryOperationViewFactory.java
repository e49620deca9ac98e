/*
 * Supplies LotteryOperationContract.View by calling
 * LotteryOperationModule.provideLotteryOperationView, which returns the view given to the module's
 * constructor. get() passes through provideInstance and proxyProvideLotteryOperationView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LotteryOperationModule_ProvideLotteryOperationViewFactory
    implements Factory<LotteryOperationContract.View> {
  private final LotteryOperationModule module;

  public LotteryOperationModule_ProvideLotteryOperationViewFactory(
      LotteryOperationModule module) {
    this.module = module;
  }

  @Override
  public LotteryOperationContract.View get() {
    return provideInstance(module);
  }

  public static LotteryOperationContract.View provideInstance(LotteryOperationModule module) {
    return proxyProvideLotteryOperationView(module);
  }

  public static LotteryOperationModule_ProvideLotteryOperationViewFactory create(
      LotteryOperationModule module) {
    return new LotteryOperationModule_ProvideLotteryOperationViewFactory(module);
  }

  public static LotteryOperationContract.View proxyProvideLotteryOperationView(
      LotteryOperationModule instance) {
    // If the module was constructed with a null view, this check throws a NullPointerException
    // with the given message instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideLotteryOperationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
