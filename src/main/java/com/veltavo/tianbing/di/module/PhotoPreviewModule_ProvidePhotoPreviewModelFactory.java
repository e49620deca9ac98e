/*
 * Produces the photo-preview contract Model for Dagger by taking a PhotoPreviewModel from
 * modelProvider and handing it to PhotoPreviewModule.providePhotoPreviewModel, which returns that
 * same object under the contract type. The instance get() and the static provideInstance share one
 * path ending in proxyProvidePhotoPreviewModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;
import com.veltavo.tianbing.mvp.model.PhotoPreviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoPreviewModule_ProvidePhotoPreviewModelFactory
    implements Factory<PhotoPreviewContract.Model> {
  private final PhotoPreviewModule module;

  /**
   * Not read until get() or provideInstance runs, so the model is obtained at first request rather
   * than when this factory is built.
   */
  private final Provider<PhotoPreviewModel> modelProvider;

  public PhotoPreviewModule_ProvidePhotoPreviewModelFactory(
      PhotoPreviewModule module, Provider<PhotoPreviewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoPreviewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PhotoPreviewContract.Model provideInstance(
      PhotoPreviewModule module, Provider<PhotoPreviewModel> modelProvider) {
    return proxyProvidePhotoPreviewModel(module, modelProvider.get());
  }

  public static PhotoPreviewModule_ProvidePhotoPreviewModelFactory create(
      PhotoPreviewModule module, Provider<PhotoPreviewModel> modelProvider) {
    return new PhotoPreviewModule_ProvidePhotoPreviewModelFactory(module, modelProvider);
  }

  /**
   * Rejects a null module result with NullPointerException.
   */
  public static PhotoPreviewContract.Model proxyProvidePhotoPreviewModel(
      PhotoPreviewModule instance, PhotoPreviewModel model) {
    return Preconditions.checkNotNull(
        instance.providePhotoPreviewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
