/*
 * Fills ChatDetailsModel's two injected fields, either on an existing instance through
 * injectMembers or one field at a time through the static setters that ChatDetailsModel_Factory
 * calls. It sits in the model's package because it writes instance.mGson and instance.mApplication
 * directly.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsModel_MembersInjector implements MembersInjector<ChatDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChatDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChatDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries each provider once per call and overwrites both fields, so a second call replaces
   * whatever the first set.
   */
  @Override
  public void injectMembers(ChatDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the value as given, null included.
   */
  public static void injectMGson(ChatDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChatDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
