/*
 * Assigns the Gson and Application fields of a ForwardModel. injectMembers takes one value from
 * each stored provider and passes it to the static setters. The factory calls those setters
 * directly after construction. The setters perform no checks, so a null value leaves its field
 * null.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardModel_MembersInjector implements MembersInjector<ForwardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForwardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ForwardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ForwardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The providers are read anew on every call, with no caching in the injector.
   */
  @Override
  public void injectMembers(ForwardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ForwardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ForwardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
