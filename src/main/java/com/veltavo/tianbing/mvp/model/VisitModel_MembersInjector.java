/*
 * Fills the Gson and Application fields of an already built VisitModel. It does this either from
 * its stored providers through injectMembers, or through the static helpers that
 * VisitModel_Factory calls right after construction.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitModel_MembersInjector implements MembersInjector<VisitModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VisitModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VisitModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VisitModel instance) {
    // Each call asks both providers again, so whether the same Gson or Application object comes
    // back depends on how those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VisitModel instance, Gson mGson) {
    // Overwrites any earlier value, and a null argument is stored as is.
    instance.mGson = mGson;
  }

  public static void injectMApplication(VisitModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
