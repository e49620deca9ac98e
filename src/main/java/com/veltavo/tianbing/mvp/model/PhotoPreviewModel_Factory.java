/*
 * Builds PhotoPreviewModel by constructing it with a repository manager and then filling its Gson
 * and Application fields through PhotoPreviewModel_MembersInjector's static setters. get,
 * provideInstance and create all carry the same three providers; newPhotoPreviewModel runs only
 * the constructor.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPreviewModel_Factory implements Factory<PhotoPreviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoPreviewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoPreviewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The instance must exist before its fields can be set, so construction comes first. Each call
   * then fetches Gson and Application from their providers, in that order, and assigns them to the
   * new object.
   */
  public static PhotoPreviewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PhotoPreviewModel instance = new PhotoPreviewModel(repositoryManagerProvider.get());
    PhotoPreviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoPreviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoPreviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoPreviewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here still has null mGson and mApplication until something injects them
   * separately.
   */
  public static PhotoPreviewModel newPhotoPreviewModel(IRepositoryManager repositoryManager) {
    return new PhotoPreviewModel(repositoryManager);
  }
}
