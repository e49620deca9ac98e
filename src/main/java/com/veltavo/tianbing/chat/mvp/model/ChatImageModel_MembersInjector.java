/*
 * Sets ChatImageModel's package-visible mGson and mApplication. injectMembers handles an existing
 * object using the stored providers, and the static setters serve ChatImageModel_Factory, which
 * already holds the values.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatImageModel_MembersInjector implements MembersInjector<ChatImageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatImageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChatImageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChatImageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once and overwrites both fields, so repeating the call replaces earlier
   * values.
   */
  @Override
  public void injectMembers(ChatImageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the argument as is, without any null check.
   */
  public static void injectMGson(ChatImageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChatImageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
