/*
 * Builds VideoEditModel instances in two steps. The repository manager from its provider goes to
 * the constructor, then the static setters of VideoEditModel_MembersInjector fill mGson and
 * mApplication from their providers. get delegates to provideInstance with the stored providers,
 * and create only wraps three providers into a factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoEditModel_Factory implements Factory<VideoEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoEditModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields can only be written once the object exists, so construction must come before the two
    // injections; the repository manager is fetched before Gson and Application.
    VideoEditModel instance = new VideoEditModel(repositoryManagerProvider.get());
    VideoEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and skips field injection, so the returned model still has mGson and
   * mApplication set to null.
   */
  public static VideoEditModel newVideoEditModel(IRepositoryManager repositoryManager) {
    return new VideoEditModel(repositoryManager);
  }
}
