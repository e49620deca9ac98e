/*
 * Fills the Gson and Application fields of an existing ClearEmojiModel. It either draws values
 * from the stored providers through injectMembers or takes them directly through the static
 * setters that the factory uses. The two setters can run in either order, and neither checks its
 * argument.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearEmojiModel_MembersInjector implements MembersInjector<ClearEmojiModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClearEmojiModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ClearEmojiModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ClearEmojiModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each provider is asked again on every call, so repeated injection assigns whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(ClearEmojiModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ClearEmojiModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ClearEmojiModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
