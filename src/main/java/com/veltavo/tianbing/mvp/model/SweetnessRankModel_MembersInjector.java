/*
 * Assigns the Gson and Application dependencies into a SweetnessRankModel after construction.
 * SweetnessRankModel_Factory calls the static injectMGson and injectMApplication. injectMembers
 * wraps both for an existing instance, fetching the values from the providers held in the two
 * fields.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SweetnessRankModel_MembersInjector implements MembersInjector<SweetnessRankModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SweetnessRankModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SweetnessRankModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SweetnessRankModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SweetnessRankModel instance) {
    // Values come from fresh get calls on each injection, and if the Application provider throws
    // here, mGson is already set but mApplication stays unassigned.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SweetnessRankModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SweetnessRankModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
