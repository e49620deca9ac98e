/*
 * Returns the LandscapeVideoContract.View stored in LandscapeVideoModule. get(), provideInstance
 * and proxyProvideLandscapeVideoView form a single delegation chain.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LandscapeVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandscapeVideoModule_ProvideLandscapeVideoViewFactory implements Factory<LandscapeVideoContract.View> {
  private final LandscapeVideoModule module;

  public LandscapeVideoModule_ProvideLandscapeVideoViewFactory(LandscapeVideoModule module) {
    this.module = module;
  }

  @Override
  public LandscapeVideoContract.View get() {
    // Each call reads the module's field again, so the result is the view object the module was
    // constructed with.
    return provideInstance(module);
  }

  public static LandscapeVideoContract.View provideInstance(LandscapeVideoModule module) {
    return proxyProvideLandscapeVideoView(module);
  }

  public static LandscapeVideoModule_ProvideLandscapeVideoViewFactory create(
      LandscapeVideoModule module) {
    return new LandscapeVideoModule_ProvideLandscapeVideoViewFactory(module);
  }

  public static LandscapeVideoContract.View proxyProvideLandscapeVideoView(
      LandscapeVideoModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideLandscapeVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
