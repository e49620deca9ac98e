/*
 * Injects ChooseGroupChatModel's Gson and Application fields by direct assignment, which works
 * because it shares the model's package. injectMembers serves an already-built object from the
 * stored providers, while ChooseGroupChatModel_Factory calls the static setters with values it has
 * fetched.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseGroupChatModel_MembersInjector
    implements MembersInjector<ChooseGroupChatModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseGroupChatModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChooseGroupChatModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChooseGroupChatModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fetches from each provider once per call and replaces both field values.
   */
  @Override
  public void injectMembers(ChooseGroupChatModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the field to exactly the value passed, null included.
   */
  public static void injectMGson(ChooseGroupChatModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChooseGroupChatModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
