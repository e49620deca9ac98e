/*
 * Supplies the dessert send list view by calling DessertSendListModule.provideVipView, which
 * returns the view given to the module's constructor. get() passes through provideInstance to
 * proxyProvideVipView, and nothing beyond the module is held.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DessertSendListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DessertSendListModule_ProvideVipViewFactory implements Factory<DessertSendListContract.View> {
  private final DessertSendListModule module;

  public DessertSendListModule_ProvideVipViewFactory(DessertSendListModule module) {
    this.module = module;
  }

  @Override
  public DessertSendListContract.View get() {
    return provideInstance(module);
  }

  public static DessertSendListContract.View provideInstance(DessertSendListModule module) {
    return proxyProvideVipView(module);
  }

  public static DessertSendListModule_ProvideVipViewFactory create(DessertSendListModule module) {
    return new DessertSendListModule_ProvideVipViewFactory(module);
  }

  public static DessertSendListContract.View proxyProvideVipView(DessertSendListModule instance) {
    // A module built with a null view causes NullPointerException here with the message given.
    return Preconditions.checkNotNull(
        instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
