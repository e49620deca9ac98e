/*
 * Creates AudioDownloadingModel instances for Dagger. get() pulls a repository manager, Gson and
 * Application from their Providers, builds the model with the first, and assigns the other two
 * through the members injector. create stores the providers. newAudioDownloadingModel calls only
 * the constructor.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioDownloadingModel_Factory implements Factory<AudioDownloadingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioDownloadingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AudioDownloadingModel get() {
    // A new model results from each call, since provideInstance always runs the constructor.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AudioDownloadingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AudioDownloadingModel instance =
        new AudioDownloadingModel(repositoryManagerProvider.get());
    // These assignments must follow construction, as the two fields are set directly rather than
    // passed in. Without them mGson and mApplication remain null.
    AudioDownloadingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AudioDownloadingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AudioDownloadingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AudioDownloadingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection entirely, so the returned model has null mGson and mApplication until
   * something sets them.
   */
  public static AudioDownloadingModel newAudioDownloadingModel(
      IRepositoryManager repositoryManager) {
    return new AudioDownloadingModel(repositoryManager);
  }
}
