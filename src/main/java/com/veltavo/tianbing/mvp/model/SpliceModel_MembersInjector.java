/*
 * Writes the Gson and Application fields of a SpliceModel that already exists. injectMembers pulls
 * the values from its two providers, and the static setters accept them directly, which is how
 * SpliceModel_Factory fills a model it has just built.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpliceModel_MembersInjector implements MembersInjector<SpliceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SpliceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SpliceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SpliceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes one value from each provider per call and replaces any values the fields already held,
   * so injecting twice keeps only the latest values.
   */
  @Override
  public void injectMembers(SpliceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SpliceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SpliceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
