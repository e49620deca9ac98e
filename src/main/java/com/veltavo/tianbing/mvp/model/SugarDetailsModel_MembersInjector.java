/*
 * Sets the Gson and Application fields on a SugarDetailsModel that has already been constructed.
 * injectMembers fetches the values from its two providers, and the static setters accept values
 * directly, which is how SugarDetailsModel_Factory fills a freshly built model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SugarDetailsModel_MembersInjector implements MembersInjector<SugarDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SugarDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SugarDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SugarDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider once per call and writes the results straight into the fields, replacing
   * any values left from an earlier injection.
   */
  @Override
  public void injectMembers(SugarDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SugarDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SugarDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
