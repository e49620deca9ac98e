/*
 * Supplies the VipChooseContract.View binding by calling the module's provideVipView on each get,
 * which returns the view given to the module's constructor.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipChooseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipChooseModule_ProvideVipViewFactory implements Factory<VipChooseContract.View> {
  private final VipChooseModule module;

  public VipChooseModule_ProvideVipViewFactory(VipChooseModule module) {
    this.module = module;
  }

  @Override
  public VipChooseContract.View get() {
    return provideInstance(module);
  }

  public static VipChooseContract.View provideInstance(VipChooseModule module) {
    return proxyProvideVipView(module);
  }

  public static VipChooseModule_ProvideVipViewFactory create(VipChooseModule module) {
    return new VipChooseModule_ProvideVipViewFactory(module);
  }

  /**
   * Throws a NullPointerException with the message shown when that view is null, so a module built
   * with null fails at injection.
   */
  public static VipChooseContract.View proxyProvideVipView(VipChooseModule instance) {
    return Preconditions.checkNotNull(instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
