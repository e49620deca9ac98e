/*
 * Exposes the View stored in a PhotoCoverModule to Dagger; get() and provideInstance forward to
 * proxyProvidePhotoCoverView, which returns the module's field value.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PhotoCoverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoCoverModule_ProvidePhotoCoverViewFactory
    implements Factory<PhotoCoverContract.View> {
  private final PhotoCoverModule module;

  public PhotoCoverModule_ProvidePhotoCoverViewFactory(PhotoCoverModule module) {
    this.module = module;
  }

  @Override
  public PhotoCoverContract.View get() {
    return provideInstance(module);
  }

  public static PhotoCoverContract.View provideInstance(PhotoCoverModule module) {
    return proxyProvidePhotoCoverView(module);
  }

  public static PhotoCoverModule_ProvidePhotoCoverViewFactory create(PhotoCoverModule module) {
    return new PhotoCoverModule_ProvidePhotoCoverViewFactory(module);
  }

  /**
   * Because the module returns its constructor argument, building PhotoCoverModule with a null
   * View makes this call throw NullPointerException on first injection.
   */
  public static PhotoCoverContract.View proxyProvidePhotoCoverView(PhotoCoverModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoCoverView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
