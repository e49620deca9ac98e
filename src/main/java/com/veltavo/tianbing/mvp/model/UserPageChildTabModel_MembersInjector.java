/*
 * Assigns UserPageChildTabModel's injected Gson and Application fields. injectMembers reads both
 * providers on each call and writes the results, while the static setters let the factory write
 * values it has already obtained.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageChildTabModel_MembersInjector implements MembersInjector<UserPageChildTabModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserPageChildTabModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserPageChildTabModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserPageChildTabModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserPageChildTabModel instance) {
    // Gson is set before Application; each get() may return a new object, depending on how the
    // provider is bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only while this class stays in the
   * model's package.
   */
  public static void injectMGson(UserPageChildTabModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserPageChildTabModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
