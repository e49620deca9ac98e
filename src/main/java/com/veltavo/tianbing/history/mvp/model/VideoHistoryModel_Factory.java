/*
 * Produces VideoHistoryModel objects for Dagger, and it can feed
 * VideoHistoryModule_ProvideVideoHistoryModelFactory, which exposes the model as the contract
 * type. provideInstance constructs the model with the repository manager and then sets Gson and
 * Application through VideoHistoryModel_MembersInjector. get repeats this on each call, and
 * newVideoHistoryModel only constructs.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoHistoryModel_Factory implements Factory<VideoHistoryModel> {
  /**
   * There are three providers, and each is read once per built model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the setters need an instance. Both setters run before the
    // model is returned, so callers never see it half-filled.
    VideoHistoryModel instance = new VideoHistoryModel(repositoryManagerProvider.get());
    VideoHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoHistoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication are null.
   */
  public static VideoHistoryModel newVideoHistoryModel(IRepositoryManager repositoryManager) {
    return new VideoHistoryModel(repositoryManager);
  }
}
