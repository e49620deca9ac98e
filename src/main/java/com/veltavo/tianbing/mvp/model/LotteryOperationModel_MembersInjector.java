/*
 * Fills the mGson and mApplication fields of a LotteryOperationModel that already exists.
 * injectMembers reads both providers, and LotteryOperationModel_Factory calls the two static
 * setters directly with values it has already fetched. The setters assign the fields directly, so
 * those fields must be reachable from this package and cannot be private.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryOperationModel_MembersInjector implements MembersInjector<LotteryOperationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LotteryOperationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LotteryOperationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LotteryOperationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LotteryOperationModel instance) {
    // Each call asks the providers again and overwrites any earlier values. Calling it twice on
    // one model may therefore replace the Gson and Application it already holds.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LotteryOperationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LotteryOperationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
