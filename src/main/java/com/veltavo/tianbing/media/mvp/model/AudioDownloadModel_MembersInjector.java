/*
 * Fills the package-private mGson and mApplication fields of an existing AudioDownloadModel from
 * two Providers. injectMembers pulls one value from each provider per call. The static inject
 * methods let the factory set fields from values it already has. Sharing the model's package is
 * what permits the direct field writes.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioDownloadModel_MembersInjector implements MembersInjector<AudioDownloadModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioDownloadModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AudioDownloadModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AudioDownloadModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AudioDownloadModel instance) {
    // Each call asks the providers again, so injecting the same instance twice can replace its
    // fields with different objects when the providers are not scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AudioDownloadModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AudioDownloadModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
