/*
 * Returns the view stored in CropVideoThumbCoverModule by calling provideCropVideoThumbCoverView,
 * going through get(), provideInstance and proxyProvideCropVideoThumbCoverView. No instance is
 * cached here, but the module always returns the same stored reference, so each get() yields the
 * same view object.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropVideoThumbCoverModule_ProvideCropVideoThumbCoverViewFactory implements Factory<CropVideoThumbCoverContract.View> {
  private final CropVideoThumbCoverModule module;

  public CropVideoThumbCoverModule_ProvideCropVideoThumbCoverViewFactory(
      CropVideoThumbCoverModule module) {
    this.module = module;
  }

  @Override
  public CropVideoThumbCoverContract.View get() {
    return provideInstance(module);
  }

  public static CropVideoThumbCoverContract.View provideInstance(CropVideoThumbCoverModule module) {
    return proxyProvideCropVideoThumbCoverView(module);
  }

  public static CropVideoThumbCoverModule_ProvideCropVideoThumbCoverViewFactory create(
      CropVideoThumbCoverModule module) {
    return new CropVideoThumbCoverModule_ProvideCropVideoThumbCoverViewFactory(module);
  }

  public static CropVideoThumbCoverContract.View proxyProvideCropVideoThumbCoverView(
      CropVideoThumbCoverModule instance) {
    // A module constructed with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideCropVideoThumbCoverView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
