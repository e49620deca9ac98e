/*
 * Injects Gson and Application into an existing SingleVideoModel, in that order. injectMembers
 * resolves both from its providers on every call. The static setters let the factory apply values
 * it already holds without going through a provider.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleVideoModel_MembersInjector implements MembersInjector<SingleVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SingleVideoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SingleVideoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SingleVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SingleVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SingleVideoModel instance, Gson mGson) {
    // Reaches the package-private field directly, since this class lives in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SingleVideoModel instance, Application mApplication) {
    // Overwrites any earlier value, including one cleared by onDestroy.
    instance.mApplication = mApplication;
  }
}
