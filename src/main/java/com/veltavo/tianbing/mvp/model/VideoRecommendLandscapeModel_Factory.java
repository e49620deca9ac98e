/*
 * Creates VideoRecommendLandscapeModel objects. provideInstance builds the model with the
 * repository manager from its provider, then sets mGson and mApplication through the static
 * setters of VideoRecommendLandscapeModel_MembersInjector. get follows that same path with the
 * stored providers. create only bundles three providers into a factory, and
 * newVideoRecommendLandscapeModel builds a model without any field injection.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRecommendLandscapeModel_Factory
    implements Factory<VideoRecommendLandscapeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoRecommendLandscapeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoRecommendLandscapeModel get() {
    // Each call asks all three providers again and returns a newly constructed model; this class
    // itself keeps no instance between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoRecommendLandscapeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    VideoRecommendLandscapeModel instance =
        new VideoRecommendLandscapeModel(repositoryManagerProvider.get());
    VideoRecommendLandscapeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoRecommendLandscapeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoRecommendLandscapeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoRecommendLandscapeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has mGson and mApplication still null, since no injector setter runs here.
   */
  public static VideoRecommendLandscapeModel newVideoRecommendLandscapeModel(
      IRepositoryManager repositoryManager) {
    return new VideoRecommendLandscapeModel(repositoryManager);
  }
}
