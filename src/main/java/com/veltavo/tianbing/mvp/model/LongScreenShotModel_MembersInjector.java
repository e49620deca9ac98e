/*
 * Assigns the Gson and Application fields of a LongScreenShotModel that has already been built.
 * injectMembers pulls one value from each stored Provider and writes it through the two static
 * setters. LongScreenShotModel_Factory reuses those same setters, so both injection paths set the
 * fields identically. The setters write the package-visible fields directly and do no null checks.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongScreenShotModel_MembersInjector implements MembersInjector<LongScreenShotModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LongScreenShotModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LongScreenShotModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LongScreenShotModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LongScreenShotModel instance) {
    // The two setters touch separate fields, so the order of these calls does not change the
    // result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LongScreenShotModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LongScreenShotModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
