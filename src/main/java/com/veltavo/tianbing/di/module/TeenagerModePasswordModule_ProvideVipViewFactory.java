/*
 * Supplies Dagger with the TeenagerModePasswordContract.View held by a TeenagerModePasswordModule.
 * get calls provideInstance, which goes through proxyProvideVipView to the module's provideVipView
 * and rejects null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeenagerModePasswordModule_ProvideVipViewFactory
    implements Factory<TeenagerModePasswordContract.View> {
  /**
   * The module whose constructor-supplied View is returned; this factory keeps no View of its own.
   */
  private final TeenagerModePasswordModule module;

  public TeenagerModePasswordModule_ProvideVipViewFactory(TeenagerModePasswordModule module) {
    this.module = module;
  }

  @Override
  public TeenagerModePasswordContract.View get() {
    return provideInstance(module);
  }

  public static TeenagerModePasswordContract.View provideInstance(
      TeenagerModePasswordModule module) {
    return proxyProvideVipView(module);
  }

  public static TeenagerModePasswordModule_ProvideVipViewFactory create(
      TeenagerModePasswordModule module) {
    return new TeenagerModePasswordModule_ProvideVipViewFactory(module);
  }

  /**
   * provideVipView returns the module's view field as is, so a module built with a null View fails
   * here with a NullPointerException.
   */
  public static TeenagerModePasswordContract.View proxyProvideVipView(
      TeenagerModePasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
