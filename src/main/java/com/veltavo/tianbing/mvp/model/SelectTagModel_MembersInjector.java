/*
 * Fills the Gson and Application fields of an existing SelectTagModel. injectMembers pulls both
 * values from the stored providers and assigns Gson first, then Application. The two static
 * setters are also called directly by the factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTagModel_MembersInjector implements MembersInjector<SelectTagModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectTagModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectTagModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectTagModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectTagModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SelectTagModel instance, Gson mGson) {
    // Direct field write, possible because the field is package-private and this class shares the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectTagModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
