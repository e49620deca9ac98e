/*
 * Fills the mGson and mApplication fields of a GroupArteModel that already exists. injectMembers
 * takes one value from each provider and hands it to the static setters. GroupArteModel_Factory
 * calls the same setters directly when it builds a new instance.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupArteModel_MembersInjector implements MembersInjector<GroupArteModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupArteModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GroupArteModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupArteModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GroupArteModel instance) {
    // Gson is set before Application. Neither setter checks its argument, so a provider that
    // yields null leaves that field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so that the factory can inject a value without first creating an injector object.
   */
  public static void injectMGson(GroupArteModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GroupArteModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
