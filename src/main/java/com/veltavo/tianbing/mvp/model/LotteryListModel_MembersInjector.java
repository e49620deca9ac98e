/*
 * Sets the Gson and Application fields of a LotteryListModel that has already been built.
 * injectMembers reads each stored Provider once and writes the values through the two static
 * setters. LotteryListModel_Factory calls those same setters directly, so both paths assign the
 * fields alike. The setters write the package-visible fields directly and do no null checks.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryListModel_MembersInjector implements MembersInjector<LotteryListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LotteryListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LotteryListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LotteryListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LotteryListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LotteryListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LotteryListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
