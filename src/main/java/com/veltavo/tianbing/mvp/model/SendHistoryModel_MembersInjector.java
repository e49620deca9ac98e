/*
 * Assigns Gson and Application to a SendHistoryModel that already exists. injectMembers reads each
 * provider once per call and forwards the values to the static setters. The factory also calls
 * those setters directly with values it has already resolved.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendHistoryModel_MembersInjector implements MembersInjector<SendHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SendHistoryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SendHistoryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SendHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SendHistoryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SendHistoryModel instance, Gson mGson) {
    // Overwrites whatever was set before. A null Gson is accepted and stored.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SendHistoryModel instance, Application mApplication) {
    // Uses the same package-level field access as the Gson setter.
    instance.mApplication = mApplication;
  }
}
