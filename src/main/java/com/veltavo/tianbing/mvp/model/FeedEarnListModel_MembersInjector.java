/*
 * Fills FeedEarnListModel's two injected fields. injectMembers reads each provider once and writes
 * the results through the static setters, which FeedEarnListModel_Factory also calls directly. The
 * setters assign the package-private fields, so this class has to share the model's package.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedEarnListModel_MembersInjector implements MembersInjector<FeedEarnListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FeedEarnListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FeedEarnListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FeedEarnListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first, then Application. Both values come from the providers at the moment of the
   * call.
   */
  @Override
  public void injectMembers(FeedEarnListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FeedEarnListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field as given, without a null check. Passing null leaves the field null.
   */
  public static void injectMApplication(FeedEarnListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
