/*
 * Fills RealNameModel's Gson and Application fields after construction, through injectMembers
 * using the stored providers or through the static setters that RealNameModel_Factory calls
 * directly.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameModel_MembersInjector implements MembersInjector<RealNameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RealNameModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RealNameModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RealNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RealNameModel instance) {
    // Both providers are read on each call, so repeated injection overwrites the fields with the
    // latest provided values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which depends on this injector sitting in the same
   * package as the model.
   */
  public static void injectMGson(RealNameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RealNameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
