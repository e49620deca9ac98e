/*
 * Assigns the Gson and Application fields of an existing SugarWishBoxModel. injectMembers takes
 * the values from the stored providers, while the static setters take them directly;
 * SugarWishBoxModel_Factory uses the setters immediately after it constructs the model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SugarWishBoxModel_MembersInjector implements MembersInjector<SugarWishBoxModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SugarWishBoxModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SugarWishBoxModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SugarWishBoxModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads each provider once and overwrites the fields, so calling it again on the same
   * model replaces both values.
   */
  @Override
  public void injectMembers(SugarWishBoxModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SugarWishBoxModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SugarWishBoxModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
