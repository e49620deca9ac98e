/*
 * Fills the two injected fields of an existing VideoEditModel, Gson first and then Application,
 * reading each from a stored Provider at injection time. VideoEditModel_Factory calls the static
 * setters right after construction. injectMembers runs the same two steps for an instance built
 * some other way.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditModel_MembersInjector implements MembersInjector<VideoEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so it works only from this package and replaces
   * whatever value was already there.
   */
  public static void injectMGson(VideoEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
