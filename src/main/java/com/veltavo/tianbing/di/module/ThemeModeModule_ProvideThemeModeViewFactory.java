/*
 * Supplies Dagger with the ThemeModeContract.View held by a ThemeModeModule. get calls
 * provideInstance, which reaches the module's provideThemeModeView through
 * proxyProvideThemeModeView and rejects null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ThemeModeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeModeModule_ProvideThemeModeViewFactory implements Factory<ThemeModeContract.View> {
  private final ThemeModeModule module;

  public ThemeModeModule_ProvideThemeModeViewFactory(ThemeModeModule module) {
    this.module = module;
  }

  @Override
  public ThemeModeContract.View get() {
    return provideInstance(module);
  }

  public static ThemeModeContract.View provideInstance(ThemeModeModule module) {
    return proxyProvideThemeModeView(module);
  }

  public static ThemeModeModule_ProvideThemeModeViewFactory create(ThemeModeModule module) {
    return new ThemeModeModule_ProvideThemeModeViewFactory(module);
  }

  /**
   * The module returns its constructor-supplied view field, so a module built with a null View
   * fails here.
   */
  public static ThemeModeContract.View proxyProvideThemeModeView(ThemeModeModule instance) {
    return Preconditions.checkNotNull(instance.provideThemeModeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
