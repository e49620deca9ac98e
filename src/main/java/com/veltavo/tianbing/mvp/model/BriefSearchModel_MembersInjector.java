/*
 * Fills the injected Gson and Application fields of a BriefSearchModel that already exists.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter; the setters are public and static so a factory can also call them right after running
 * the model's constructor.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriefSearchModel_MembersInjector implements MembersInjector<BriefSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BriefSearchModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BriefSearchModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BriefSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BriefSearchModel instance) {
    // Gson is assigned before Application, and each call reads both providers again, so a repeat
    // call overwrites both fields with new results.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BriefSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BriefSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
