/*
 * Sets the package-private mGson and mApplication fields on an already built
 * AudioDownloadingModel. injectMembers draws one value per Provider on every call. The static
 * helpers assign a given value directly and are what the factory uses after construction. Writing
 * the fields directly depends on this class sharing the model's package.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioDownloadingModel_MembersInjector implements MembersInjector<AudioDownloadingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioDownloadingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AudioDownloadingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AudioDownloadingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AudioDownloadingModel instance) {
    // Values are requested anew on each injection, so repeated calls may swap in different objects
    // when the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AudioDownloadingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AudioDownloadingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
