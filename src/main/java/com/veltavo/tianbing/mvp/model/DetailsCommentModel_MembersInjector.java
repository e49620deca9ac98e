/*
 * Sets the Gson and Application fields on an already built DetailsCommentModel. injectMembers
 * draws values from the two stored providers and forwards them to the static setters, which the
 * factory also calls with values it fetched itself.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsCommentModel_MembersInjector implements MembersInjector<DetailsCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DetailsCommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DetailsCommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DetailsCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again on the same instance queries both providers anew and overwrites the fields,
   * even after onDestroy has cleared them.
   */
  @Override
  public void injectMembers(DetailsCommentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DetailsCommentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DetailsCommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
