/*
 * Assigns the package-private mGson and mApplication fields of an existing AudioPlayModel from two
 * Providers. injectMembers takes one value from each provider per call. The static setters take
 * ready values and are what the factory calls after construction. Direct field access relies on
 * sharing the model's package.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayModel_MembersInjector implements MembersInjector<AudioPlayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioPlayModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AudioPlayModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AudioPlayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AudioPlayModel instance) {
    // A second injection asks the providers again, which can replace the fields with other objects
    // when the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AudioPlayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AudioPlayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
