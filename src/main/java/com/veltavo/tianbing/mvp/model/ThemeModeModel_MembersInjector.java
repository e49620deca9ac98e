/*
 * Assigns ThemeModeModel's Gson and Application fields once the object is built. injectMembers
 * resolves one value from each stored provider and routes it through the matching static setter.
 * The factory reuses those setters directly, bypassing the stored providers. Gson is written
 * before Application, and no null check is made.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeModeModel_MembersInjector implements MembersInjector<ThemeModeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ThemeModeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ThemeModeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ThemeModeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ThemeModeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writing the field directly means it must remain reachable from this package.
   */
  public static void injectMGson(ThemeModeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ThemeModeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
