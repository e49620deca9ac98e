/*
 * Exposes the View stored in a PhotoPreviewModule to Dagger; get() and provideInstance both
 * forward to proxyProvidePhotoPreviewView.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module, because the View binding needs no other dependency.
 */
public final class PhotoPreviewModule_ProvidePhotoPreviewViewFactory
    implements Factory<PhotoPreviewContract.View> {
  private final PhotoPreviewModule module;

  public PhotoPreviewModule_ProvidePhotoPreviewViewFactory(PhotoPreviewModule module) {
    this.module = module;
  }

  @Override
  public PhotoPreviewContract.View get() {
    return provideInstance(module);
  }

  public static PhotoPreviewContract.View provideInstance(PhotoPreviewModule module) {
    return proxyProvidePhotoPreviewView(module);
  }

  public static PhotoPreviewModule_ProvidePhotoPreviewViewFactory create(
      PhotoPreviewModule module) {
    return new PhotoPreviewModule_ProvidePhotoPreviewViewFactory(module);
  }

  public static PhotoPreviewContract.View proxyProvidePhotoPreviewView(PhotoPreviewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoPreviewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
