/*
 * Supplies Dagger with the TeenagerModeContract.View held by a TeenagerModeModule. get forwards
 * the stored module to provideInstance, which calls the module's provideVipView through
 * proxyProvideVipView and rejects a null result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeenagerModeModule_ProvideVipViewFactory implements Factory<TeenagerModeContract.View> {
  private final TeenagerModeModule module;

  public TeenagerModeModule_ProvideVipViewFactory(TeenagerModeModule module) {
    this.module = module;
  }

  @Override
  public TeenagerModeContract.View get() {
    return provideInstance(module);
  }

  public static TeenagerModeContract.View provideInstance(TeenagerModeModule module) {
    return proxyProvideVipView(module);
  }

  public static TeenagerModeModule_ProvideVipViewFactory create(TeenagerModeModule module) {
    return new TeenagerModeModule_ProvideVipViewFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if provideVipView returns null, so get
   * never hands out a null View.
   */
  public static TeenagerModeContract.View proxyProvideVipView(TeenagerModeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
