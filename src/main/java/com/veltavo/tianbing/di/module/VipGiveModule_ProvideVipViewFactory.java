/*
 * Dagger factory that supplies the VipContract.View, here named VipGiveContract.View, produced by
 * a VipGiveModule. get() goes through provideInstance to proxyProvideVipView. That method calls
 * the module's provideVipView and rejects a null result with a NullPointerException carrying the
 * message below.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipGiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipGiveModule_ProvideVipViewFactory implements Factory<VipGiveContract.View> {
  private final VipGiveModule module;

  public VipGiveModule_ProvideVipViewFactory(VipGiveModule module) {
    this.module = module;
  }

  @Override
  public VipGiveContract.View get() {
    // This factory keeps no cached instance, so each get() asks the module again.
    return provideInstance(module);
  }

  public static VipGiveContract.View provideInstance(VipGiveModule module) {
    return proxyProvideVipView(module);
  }

  public static VipGiveModule_ProvideVipViewFactory create(VipGiveModule module) {
    return new VipGiveModule_ProvideVipViewFactory(module);
  }

  public static VipGiveContract.View proxyProvideVipView(VipGiveModule instance) {
    return Preconditions.checkNotNull(instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
