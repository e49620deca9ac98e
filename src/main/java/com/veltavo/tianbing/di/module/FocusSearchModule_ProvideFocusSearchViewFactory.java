/*
 * Supplies FocusSearchContract.View by calling provideFocusSearchView on the held
 * FocusSearchModule each time get runs. The module passed to create is the factory's only state.
 * The proxy converts a null view into a NullPointerException, so a module built with a null view
 * fails as soon as the binding is resolved.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FocusSearchModule_ProvideFocusSearchViewFactory
    implements Factory<FocusSearchContract.View> {
  private final FocusSearchModule module;

  public FocusSearchModule_ProvideFocusSearchViewFactory(FocusSearchModule module) {
    this.module = module;
  }

  @Override
  public FocusSearchContract.View get() {
    return provideInstance(module);
  }

  public static FocusSearchContract.View provideInstance(FocusSearchModule module) {
    return proxyProvideFocusSearchView(module);
  }

  public static FocusSearchModule_ProvideFocusSearchViewFactory create(FocusSearchModule module) {
    return new FocusSearchModule_ProvideFocusSearchViewFactory(module);
  }

  /**
   * Proxies {@link FocusSearchModule#provideFocusSearchView()}.
   */
  public static FocusSearchContract.View proxyProvideFocusSearchView(FocusSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFocusSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
