/*
 * Creates VideoRecommendModel objects. provideInstance passes the repository manager from its
 * provider to the constructor, then sets mGson and mApplication through the static setters of
 * VideoRecommendModel_MembersInjector. get runs that path with the stored providers and returns a
 * new model on each call. create bundles three providers into a factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRecommendModel_Factory implements Factory<VideoRecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoRecommendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoRecommendModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoRecommendModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the injector setters write into an existing instance;
    // Gson and Application are fetched only after the repository manager.
    VideoRecommendModel instance = new VideoRecommendModel(repositoryManagerProvider.get());
    VideoRecommendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoRecommendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoRecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoRecommendModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * For callers that already hold a repository manager; no field injection happens, so mGson and
   * mApplication remain null.
   */
  public static VideoRecommendModel newVideoRecommendModel(IRepositoryManager repositoryManager) {
    return new VideoRecommendModel(repositoryManager);
  }
}
