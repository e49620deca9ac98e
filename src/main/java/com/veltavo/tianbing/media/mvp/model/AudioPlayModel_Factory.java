/*
 * Produces AudioPlayModel instances for Dagger. get() draws a repository manager, Gson and
 * Application from their Providers, constructs the model with the repository manager, and sets the
 * other two fields through the members injector. create holds the providers. newAudioPlayModel
 * skips field injection.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayModel_Factory implements Factory<AudioPlayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioPlayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AudioPlayModel get() {
    // Always yields a fresh model, because provideInstance calls the constructor each time.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AudioPlayModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AudioPlayModel instance =
        new AudioPlayModel(repositoryManagerProvider.get());
    // Must run after construction, since these fields are assigned rather than passed in. Omitting
    // the calls leaves mGson and mApplication null.
    AudioPlayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AudioPlayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AudioPlayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AudioPlayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so the model's injected fields stay null here.
   */
  public static AudioPlayModel newAudioPlayModel(IRepositoryManager repositoryManager) {
    return new AudioPlayModel(repositoryManager);
  }
}
