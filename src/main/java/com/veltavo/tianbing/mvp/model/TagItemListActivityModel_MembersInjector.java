/*
 * Injects Gson and Application into a TagItemListActivityModel's package-private fields after
 * construction. The factory calls injectMGson and injectMApplication directly. injectMembers,
 * reached through create, pulls both values from the stored providers for an instance built
 * elsewhere.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagItemListActivityModel_MembersInjector implements MembersInjector<TagItemListActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TagItemListActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TagItemListActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TagItemListActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TagItemListActivityModel instance) {
    // The order is fixed, Gson then Application, and a new get is issued to each provider every
    // time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TagItemListActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TagItemListActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
