/*
 * Sets SupUserMessageModel's package-private mGson and mApplication fields, which its constructor
 * does not receive. The factory calls the static injectMGson and injectMApplication right after
 * the constructor. injectMembers does the same for an instance built elsewhere, pulling each value
 * from its provider.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupUserMessageModel_MembersInjector implements MembersInjector<SupUserMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SupUserMessageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SupUserMessageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SupUserMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SupUserMessageModel instance) {
    // Every call asks both providers again, so repeated injection may install new objects unless
    // the providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SupUserMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SupUserMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
