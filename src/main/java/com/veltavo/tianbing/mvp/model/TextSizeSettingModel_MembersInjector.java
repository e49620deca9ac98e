/*
 * Sets TextSizeSettingModel's Gson and Application fields on an instance that already exists.
 * injectMembers resolves each stored provider once per call and passes the values to the two
 * static setters. The factory reuses those setters directly with values it resolved on its own.
 * The order is Gson, then Application, and no null check is made.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextSizeSettingModel_MembersInjector
    implements MembersInjector<TextSizeSettingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TextSizeSettingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TextSizeSettingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TextSizeSettingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TextSizeSettingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment requires the field to stay at least package-visible.
   */
  public static void injectMGson(TextSizeSettingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      TextSizeSettingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
