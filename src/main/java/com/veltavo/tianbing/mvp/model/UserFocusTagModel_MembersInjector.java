/*
 * Fills UserFocusTagModel's Gson and Application fields after construction. injectMembers resolves
 * each stored provider once and passes the results to the static setters. The factory calls those
 * same setters with values it resolved itself. Assignment order is Gson, then Application, and
 * nothing is checked for null.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFocusTagModel_MembersInjector implements MembersInjector<UserFocusTagModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserFocusTagModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserFocusTagModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserFocusTagModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserFocusTagModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles while the field stays visible to this package.
   */
  public static void injectMGson(UserFocusTagModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      UserFocusTagModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
