/*
 * Fills the package-private mGson and mApplication fields of an existing NotLookContentModel.
 * injectMembers pulls fresh values from both providers, while the static setters let a factory
 * pass values it has already resolved. The class must share the model's package to reach those
 * fields.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotLookContentModel_MembersInjector implements MembersInjector<NotLookContentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NotLookContentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NotLookContentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NotLookContentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson first, then Application; neither setter checks for null, so a null from a provider
   * is stored as is.
   */
  @Override
  public void injectMembers(NotLookContentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NotLookContentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      NotLookContentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
