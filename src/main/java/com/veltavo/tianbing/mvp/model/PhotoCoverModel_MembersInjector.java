/*
 * Sets PhotoCoverModel's package-visible Gson and Application fields on an existing instance.
 * injectMembers pulls one value from each stored provider and passes them to the two static
 * setters; the factory also calls those setters directly after construction.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoCoverModel_MembersInjector implements MembersInjector<PhotoCoverModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoCoverModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoCoverModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoCoverModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PhotoCoverModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write with no checks, so a null argument simply leaves the field null.
   */
  public static void injectMGson(PhotoCoverModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any value already present, so after repeated calls the field holds the last
   * Application passed.
   */
  public static void injectMApplication(PhotoCoverModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
