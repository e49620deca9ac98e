/*
 * Places Gson and Application into the fields of an existing OpenSugarFunctionModel. injectMembers
 * takes both from the stored providers, while the static setters accept values directly, which is
 * how OpenSugarFunctionModel_Factory fills the fields after construction. The direct writes need
 * those fields to be visible in this package.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenSugarFunctionModel_MembersInjector implements MembersInjector<OpenSugarFunctionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OpenSugarFunctionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OpenSugarFunctionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OpenSugarFunctionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OpenSugarFunctionModel instance) {
    // Each call reads the providers again, so injecting the same model twice replaces the values
    // it held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OpenSugarFunctionModel instance, Gson mGson) {
    // This is a plain assignment with no null check.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OpenSugarFunctionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
