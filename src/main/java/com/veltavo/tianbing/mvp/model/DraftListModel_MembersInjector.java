/*
 * Sets DraftListModel's two injected fields. injectMembers reads one value from each provider and
 * writes it through the static setters, and DraftListModel_Factory calls those setters directly.
 * The setters assign the package-private fields, which is why this class sits in the same package
 * as the model.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftListModel_MembersInjector implements MembersInjector<DraftListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DraftListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DraftListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DraftListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Each provider is queried at the time of the call, not when
   * this injector is created.
   */
  @Override
  public void injectMembers(DraftListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field as given, with no null check, so a null Gson leaves the field null.
   */
  public static void injectMGson(DraftListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DraftListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
