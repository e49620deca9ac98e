/*
 * Builds AudioDownloadModel instances for Dagger. get() asks each Provider for a value, constructs
 * the model with the repository manager, then sets the Gson and Application fields through the
 * members injector. create wraps the three providers. newAudioDownloadModel runs only the
 * constructor.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioDownloadModel_Factory implements Factory<AudioDownloadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioDownloadModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AudioDownloadModel get() {
    // Every call constructs a new model; the factory holds no instance of its own.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AudioDownloadModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AudioDownloadModel instance =
        new AudioDownloadModel(repositoryManagerProvider.get());
    // Field injection must come after construction because mGson and mApplication are not
    // constructor parameters. Skipping these calls leaves both null.
    AudioDownloadModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AudioDownloadModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AudioDownloadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AudioDownloadModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null unless the caller injects
   * them separately.
   */
  public static AudioDownloadModel newAudioDownloadModel(IRepositoryManager repositoryManager) {
    return new AudioDownloadModel(repositoryManager);
  }
}
