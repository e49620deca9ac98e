/*
 * Fills the Gson and Application fields of an existing CropVideoThumbCoverModel. The instance
 * methods pull values from the stored providers and delegate to the static setters, which the
 * factory also calls directly with values it already fetched.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropVideoThumbCoverModel_MembersInjector implements MembersInjector<CropVideoThumbCoverModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CropVideoThumbCoverModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CropVideoThumbCoverModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CropVideoThumbCoverModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call runs get() on both providers again, so injecting the same instance twice overwrites
   * whatever the fields held, including values cleared by onDestroy.
   */
  @Override
  public void injectMembers(CropVideoThumbCoverModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CropVideoThumbCoverModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CropVideoThumbCoverModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
