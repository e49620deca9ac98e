/*
 * Assigns the Gson and Application fields of an already built SubUploadModel. injectMembers draws
 * the values from the held providers, while the static setters take explicit values;
 * SubUploadModel_Factory calls the setters right after construction.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubUploadModel_MembersInjector implements MembersInjector<SubUploadModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SubUploadModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SubUploadModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SubUploadModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call and overwrites the two fields, so a second injection
   * replaces the values set by the first.
   */
  @Override
  public void injectMembers(SubUploadModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SubUploadModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SubUploadModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
