/*
 * Sets the Gson and Application fields on a GlobalSearchModel that already exists. injectMembers
 * reads both providers on each call and delegates to the static setters, which the factory also
 * calls directly after construction. Those setters assign the model's package-private fields, so
 * this class has to live in the same package.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchModel_MembersInjector implements MembersInjector<GlobalSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GlobalSearchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GlobalSearchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GlobalSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GlobalSearchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GlobalSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GlobalSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
