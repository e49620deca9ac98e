/*
 * Returns the LongScreenShotContract.View kept in LongScreenShotModule. get() goes through
 * provideInstance to proxyProvideLongScreenShotView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LongScreenShotContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LongScreenShotModule_ProvideLongScreenShotViewFactory implements Factory<LongScreenShotContract.View> {
  private final LongScreenShotModule module;

  public LongScreenShotModule_ProvideLongScreenShotViewFactory(LongScreenShotModule module) {
    this.module = module;
  }

  @Override
  public LongScreenShotContract.View get() {
    // The module returns its stored field, so repeated calls hand back the view object given to
    // its constructor.
    return provideInstance(module);
  }

  public static LongScreenShotContract.View provideInstance(LongScreenShotModule module) {
    return proxyProvideLongScreenShotView(module);
  }

  public static LongScreenShotModule_ProvideLongScreenShotViewFactory create(
      LongScreenShotModule module) {
    return new LongScreenShotModule_ProvideLongScreenShotViewFactory(module);
  }

  public static LongScreenShotContract.View proxyProvideLongScreenShotView(
      LongScreenShotModule instance) {
    // A module built with a null view makes this throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideLongScreenShotView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
