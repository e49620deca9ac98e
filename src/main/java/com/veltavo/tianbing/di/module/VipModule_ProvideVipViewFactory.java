/*
 * Dagger factory for VipContract.View. Every path, whether get, provideInstance or
 * proxyProvideVipView, ends in VipModule.provideVipView, which returns the View passed to the
 * module's constructor.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipModule_ProvideVipViewFactory implements Factory<VipContract.View> {
  private final VipModule module;

  public VipModule_ProvideVipViewFactory(VipModule module) {
    this.module = module;
  }

  @Override
  public VipContract.View get() {
    return provideInstance(module);
  }

  public static VipContract.View provideInstance(VipModule module) {
    return proxyProvideVipView(module);
  }

  public static VipModule_ProvideVipViewFactory create(VipModule module) {
    return new VipModule_ProvideVipViewFactory(module);
  }

  public static VipContract.View proxyProvideVipView(VipModule instance) {
    // If the module was built with a null View, this throws a NullPointerException with the
    // message below, so the View must be set before injection.
    return Preconditions.checkNotNull(instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
