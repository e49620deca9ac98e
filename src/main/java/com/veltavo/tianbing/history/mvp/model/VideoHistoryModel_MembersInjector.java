/*
 * Injects Gson and Application into an existing VideoHistoryModel. create stores two providers,
 * and injectMembers reads each once and hands the values to the static setters.
 * VideoHistoryModel_Factory also calls those setters directly.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoHistoryModel_MembersInjector implements MembersInjector<VideoHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoHistoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoHistoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoHistoryModel instance) {
    // Each call fetches fresh values from the providers, so calling it twice may replace the
    // fields with different objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VideoHistoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoHistoryModel instance, Application mApplication) {
    // There is no null check, so the field takes whatever value is passed.
    instance.mApplication = mApplication;
  }
}
