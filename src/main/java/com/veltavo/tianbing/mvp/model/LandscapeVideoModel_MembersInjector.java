/*
 * Fills the Gson and Application fields of a LandscapeVideoModel that has already been built.
 * injectMembers reads each stored Provider once and writes the values through the two static
 * setters. LandscapeVideoModel_Factory calls the same setters directly, so field assignment looks
 * the same on both paths. The setters write the package-visible fields directly and do no null
 * checks.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandscapeVideoModel_MembersInjector implements MembersInjector<LandscapeVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LandscapeVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LandscapeVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LandscapeVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LandscapeVideoModel instance) {
    // The two setters do not depend on each other, so assigning Gson before Application has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LandscapeVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LandscapeVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
