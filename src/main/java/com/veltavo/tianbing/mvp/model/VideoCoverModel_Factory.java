package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for VideoCoverModel holding three providers; get() runs provideInstance, which
 * constructs the model with the repository manager and then fills its Gson and Application fields
 * through VideoCoverModel_MembersInjector's static setters. Each call reads every provider again
 * and returns a new model unless a scoped binding caches it.
 */
public final class VideoCoverModel_Factory implements Factory<VideoCoverModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoCoverModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoCoverModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoCoverModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because field injection needs an existing instance to write into.
    VideoCoverModel instance = new VideoCoverModel(repositoryManagerProvider.get());
    VideoCoverModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoCoverModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoCoverModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the providers only; none of them is read before get().
    return new VideoCoverModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, leaving mGson and mApplication null until the caller sets them.
   */
  public static VideoCoverModel newVideoCoverModel(IRepositoryManager repositoryManager) {
    return new VideoCoverModel(repositoryManager);
  }
}
