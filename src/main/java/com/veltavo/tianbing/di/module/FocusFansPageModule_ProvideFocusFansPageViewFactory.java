/*
 * Supplies FocusFansPageContract.View by asking the held FocusFansPageModule for
 * provideFocusFansPageView on every get call. The module given to create is the only state, and
 * there are no upstream dependencies. A null view is turned into a NullPointerException by the
 * proxy, so a page module built without a view fails at injection time.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FocusFansPageModule_ProvideFocusFansPageViewFactory
    implements Factory<FocusFansPageContract.View> {
  private final FocusFansPageModule module;

  public FocusFansPageModule_ProvideFocusFansPageViewFactory(FocusFansPageModule module) {
    this.module = module;
  }

  @Override
  public FocusFansPageContract.View get() {
    return provideInstance(module);
  }

  public static FocusFansPageContract.View provideInstance(FocusFansPageModule module) {
    return proxyProvideFocusFansPageView(module);
  }

  public static FocusFansPageModule_ProvideFocusFansPageViewFactory create(FocusFansPageModule module) {
    return new FocusFansPageModule_ProvideFocusFansPageViewFactory(module);
  }

  /**
   * Proxies {@link FocusFansPageModule#provideFocusFansPageView()}.
   */
  public static FocusFansPageContract.View proxyProvideFocusFansPageView(
      FocusFansPageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFocusFansPageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
