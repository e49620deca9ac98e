/*
 * Builds the photo-cover contract Model for Dagger: a PhotoCoverModel is fetched from
 * modelProvider and passed to PhotoCoverModule.providePhotoCoverModel, which returns it as the
 * Model. get() delegates to the static provideInstance, and both reach
 * proxyProvidePhotoCoverModel.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PhotoCoverContract;
import com.veltavo.tianbing.mvp.model.PhotoCoverModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoCoverModule_ProvidePhotoCoverModelFactory
    implements Factory<PhotoCoverContract.Model> {
  private final PhotoCoverModule module;

  private final Provider<PhotoCoverModel> modelProvider;

  public PhotoCoverModule_ProvidePhotoCoverModelFactory(
      PhotoCoverModule module, Provider<PhotoCoverModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoCoverContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Calls modelProvider.get() on every invocation before delegating, so any construction cost or
   * scoping of PhotoCoverModel is decided by that provider.
   */
  public static PhotoCoverContract.Model provideInstance(
      PhotoCoverModule module, Provider<PhotoCoverModel> modelProvider) {
    return proxyProvidePhotoCoverModel(module, modelProvider.get());
  }

  public static PhotoCoverModule_ProvidePhotoCoverModelFactory create(
      PhotoCoverModule module, Provider<PhotoCoverModel> modelProvider) {
    return new PhotoCoverModule_ProvidePhotoCoverModelFactory(module, modelProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static PhotoCoverContract.Model proxyProvidePhotoCoverModel(
      PhotoCoverModule instance, PhotoCoverModel model) {
    return Preconditions.checkNotNull(
        instance.providePhotoCoverModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
