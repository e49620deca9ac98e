/*
 * Supplies FocusFansContract.View by calling provideFocusFansView on the held FocusFansModule each
 * time get runs. The module given to create is the factory's only state. A null view makes the
 * proxy throw a NullPointerException instead of passing null on to the presenter.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusFansContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FocusFansModule_ProvideFocusFansViewFactory implements Factory<FocusFansContract.View> {
  private final FocusFansModule module;

  public FocusFansModule_ProvideFocusFansViewFactory(FocusFansModule module) {
    this.module = module;
  }

  @Override
  public FocusFansContract.View get() {
    return provideInstance(module);
  }

  public static FocusFansContract.View provideInstance(FocusFansModule module) {
    return proxyProvideFocusFansView(module);
  }

  public static FocusFansModule_ProvideFocusFansViewFactory create(FocusFansModule module) {
    return new FocusFansModule_ProvideFocusFansViewFactory(module);
  }

  /**
   * Proxies {@link FocusFansModule#provideFocusFansView()}.
   */
  public static FocusFansContract.View proxyProvideFocusFansView(FocusFansModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFocusFansView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
