/*
 * Hands Dagger the View stored in a BriefSearchModule through get(), provideInstance and
 * proxyProvideBriefSearchView, without keeping any copy in the factory.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BriefSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BriefSearchModule_ProvideBriefSearchViewFactory implements Factory<BriefSearchContract.View> {
  private final BriefSearchModule module;

  public BriefSearchModule_ProvideBriefSearchViewFactory(BriefSearchModule module) {
    this.module = module;
  }

  @Override
  public BriefSearchContract.View get() {
    return provideInstance(module);
  }

  public static BriefSearchContract.View provideInstance(BriefSearchModule module) {
    return proxyProvideBriefSearchView(module);
  }

  public static BriefSearchModule_ProvideBriefSearchViewFactory create(BriefSearchModule module) {
    return new BriefSearchModule_ProvideBriefSearchViewFactory(module);
  }

  public static BriefSearchContract.View proxyProvideBriefSearchView(BriefSearchModule instance) {
    // BriefSearchModule returns the view it was constructed with, so a module built with a null
    // view causes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideBriefSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
