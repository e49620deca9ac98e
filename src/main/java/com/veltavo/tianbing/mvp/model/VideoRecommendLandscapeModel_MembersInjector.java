/*
 * Assigns Gson and then Application to an already constructed VideoRecommendLandscapeModel, taking
 * each from its own Provider at the moment of injection. VideoRecommendLandscapeModel_Factory
 * calls the two static setters directly after construction. injectMembers wraps the same two calls
 * for an instance built some other way.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecommendLandscapeModel_MembersInjector
    implements MembersInjector<VideoRecommendLandscapeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoRecommendLandscapeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoRecommendLandscapeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoRecommendLandscapeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again on the same instance overwrites both fields with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(VideoRecommendLandscapeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VideoRecommendLandscapeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      VideoRecommendLandscapeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
