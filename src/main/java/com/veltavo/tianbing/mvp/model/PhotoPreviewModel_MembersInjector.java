/*
 * Writes the Gson and Application dependencies into an already constructed PhotoPreviewModel.
 * injectMembers reads both stored providers and delegates to the static setters, which the factory
 * also calls directly right after construction.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewModel_MembersInjector implements MembersInjector<PhotoPreviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoPreviewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoPreviewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoPreviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field as given, without checks, so passing null leaves it unset.
   */
  public static void injectMGson(PhotoPreviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Replaces any earlier value, so the last Application supplied wins.
   */
  public static void injectMApplication(PhotoPreviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
