/*
 * Fills the Gson and Application fields on a CombinedSugarSearchModel that already exists.
 * injectMembers draws a value from each stored provider and hands it to the static setters.
 * CombinedSugarSearchModel_Factory calls the same setters right after construction, so both paths
 * assign the fields the same way.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombinedSugarSearchModel_MembersInjector implements MembersInjector<CombinedSugarSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CombinedSugarSearchModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CombinedSugarSearchModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CombinedSugarSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CombinedSugarSearchModel instance) {
    // Gson is set first, then Application; calling again replaces both with new provider results,
    // including after onDestroy has set them to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CombinedSugarSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CombinedSugarSearchModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
