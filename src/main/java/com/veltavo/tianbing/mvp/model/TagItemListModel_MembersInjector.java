/*
 * Fills TagItemListModel's Gson and Application fields after the object exists. injectMembers
 * pulls one value from each stored provider and passes it to the static setters. The factory also
 * calls those setters directly with values it resolved itself. Gson is set before Application, and
 * neither setter checks for null.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagItemListModel_MembersInjector
    implements MembersInjector<TagItemListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TagItemListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TagItemListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TagItemListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TagItemListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package for this to
   * compile.
   */
  public static void injectMGson(TagItemListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      TagItemListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
