/*
 * Dagger Factory that returns the View captured by a BanInteractModule; get() forwards through
 * provideInstance to the proxy, which calls provideBanInteractView and checks the result for null.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BanInteractModule_ProvideBanInteractViewFactory implements Factory<BanInteractContract.View> {
  private final BanInteractModule module;

  public BanInteractModule_ProvideBanInteractViewFactory(BanInteractModule module) {
    this.module = module;
  }

  @Override
  public BanInteractContract.View get() {
    return provideInstance(module);
  }

  public static BanInteractContract.View provideInstance(BanInteractModule module) {
    return proxyProvideBanInteractView(module);
  }

  public static BanInteractModule_ProvideBanInteractViewFactory create(BanInteractModule module) {
    return new BanInteractModule_ProvideBanInteractViewFactory(module);
  }

  /**
   * provideBanInteractView returns the module's constructor argument as is, so a null view passed
   * to the module surfaces here as NullPointerException.
   */
  public static BanInteractContract.View proxyProvideBanInteractView(BanInteractModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBanInteractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
