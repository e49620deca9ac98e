/*
 * Fills the package-private mGson and mApplication fields of an existing BanInteractModel.
 * injectMembers pulls fresh values from both providers, while the static setters let a factory
 * pass values it has already resolved. The class must share the model's package to reach those
 * fields.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BanInteractModel_MembersInjector implements MembersInjector<BanInteractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BanInteractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BanInteractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BanInteractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson first, then Application; neither setter checks for null, so a null from a provider
   * is stored as is.
   */
  @Override
  public void injectMembers(BanInteractModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BanInteractModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BanInteractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
