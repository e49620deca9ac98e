/*
 * Builds CropVideoThumbCoverModel in two stages: the constructor receives an IRepositoryManager,
 * then the static members-injector helpers assign the Gson and Application fields. get() repeats
 * this on every call, pulling one value from each of the three stored providers. create binds a
 * new factory to the providers, while newCropVideoThumbCoverModel only calls the constructor, so a
 * model made that way keeps null Gson and Application until something injects them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropVideoThumbCoverModel_Factory implements Factory<CropVideoThumbCoverModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CropVideoThumbCoverModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CropVideoThumbCoverModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CropVideoThumbCoverModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be set, so construction comes before both inject
    // calls, and the instance is returned only after both fields are filled.
    CropVideoThumbCoverModel instance =
        new CropVideoThumbCoverModel(repositoryManagerProvider.get());
    CropVideoThumbCoverModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CropVideoThumbCoverModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CropVideoThumbCoverModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CropVideoThumbCoverModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CropVideoThumbCoverModel newCropVideoThumbCoverModel(
      IRepositoryManager repositoryManager) {
    return new CropVideoThumbCoverModel(repositoryManager);
  }
}
