/*
 * Fills the two field-injected dependencies of SupMessageModel, a Gson instance and the
 * Application, after the object has been constructed. Callers either build this injector with
 * create and call injectMembers, or call the static injectMGson and injectMApplication directly,
 * as a factory does right after the constructor.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupMessageModel_MembersInjector implements MembersInjector<SupMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SupMessageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SupMessageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SupMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SupMessageModel instance) {
    // Gson is fetched and assigned before the Application, and each call asks both providers
    // again, so the providers' own scoping decides whether instances are shared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SupMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SupMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
