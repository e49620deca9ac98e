/*
 * Sets the Gson and Application fields of a SwipeMenuModel, which are not constructor parameters.
 * SwipeMenuModel_Factory calls the static setters right after construction. injectMembers serves
 * instances created by other means, reading each value from its provider.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwipeMenuModel_MembersInjector implements MembersInjector<SwipeMenuModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SwipeMenuModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SwipeMenuModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SwipeMenuModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SwipeMenuModel instance) {
    // Gson is injected before Application, and both providers are asked anew on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SwipeMenuModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SwipeMenuModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
