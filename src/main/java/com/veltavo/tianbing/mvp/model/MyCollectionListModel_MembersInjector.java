/*
 * Injects Gson and Application into the fields of an existing MyCollectionListModel. injectMembers
 * reads each provider once and assigns the result. The static setters let
 * MyCollectionListModel_Factory assign values it fetched itself without creating an injector.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionListModel_MembersInjector implements MembersInjector<MyCollectionListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCollectionListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyCollectionListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCollectionListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyCollectionListModel instance) {
    // The provider values are read fresh on every call, so injecting the same model again replaces
    // its earlier references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyCollectionListModel instance, Gson mGson) {
    // This is a direct field write with no check, so passing null leaves the model without a Gson.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyCollectionListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
