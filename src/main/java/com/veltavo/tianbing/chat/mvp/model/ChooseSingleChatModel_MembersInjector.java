/*
 * Sets the two field-injected dependencies of an existing ChooseSingleChatModel. injectMembers
 * pulls a value from each stored Provider and passes it to the static setters, which the model's
 * factory also calls directly. The setters write the package-visible fields with no checks, so a
 * null argument leaves that field null.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSingleChatModel_MembersInjector implements MembersInjector<ChooseSingleChatModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseSingleChatModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChooseSingleChatModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChooseSingleChatModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChooseSingleChatModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so the factory can set the field without first building an injector instance.
   */
  public static void injectMGson(ChooseSingleChatModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ChooseSingleChatModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
