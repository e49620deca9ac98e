/*
 * Builds PhotoCoverModel in two stages: the constructor receives the repository manager, then the
 * static injectors of PhotoCoverModel_MembersInjector set the Gson and Application fields. get,
 * provideInstance and create carry the three providers together, while newPhotoCoverModel covers
 * only the constructor stage.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoCoverModel_Factory implements Factory<PhotoCoverModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoCoverModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoCoverModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection has to follow construction because the fields belong to the new instance. The
   * manager is fetched first, then Gson, then Application, each from its own provider on every
   * call.
   */
  public static PhotoCoverModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PhotoCoverModel instance = new PhotoCoverModel(repositoryManagerProvider.get());
    PhotoCoverModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoCoverModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoCoverModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoCoverModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, so a caller using this path has to inject them itself, for
   * example through the members injector.
   */
  public static PhotoCoverModel newPhotoCoverModel(IRepositoryManager repositoryManager) {
    return new PhotoCoverModel(repositoryManager);
  }
}
