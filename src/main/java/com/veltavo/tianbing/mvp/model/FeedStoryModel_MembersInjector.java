/*
 * Sets the Gson and Application fields on a FeedStoryModel that already exists. injectMembers
 * reads both providers on each call and delegates to the static setters, which the factory also
 * calls directly. The setters write the model's package-private fields, so this class has to share
 * the model's package.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedStoryModel_MembersInjector implements MembersInjector<FeedStoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FeedStoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FeedStoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FeedStoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FeedStoryModel instance) {
    // Neither setter reads the other field, so the order of these two calls does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FeedStoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FeedStoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
