/*
 * Writes the Gson and Application fields of a CreateGroupModel. injectMembers draws one value from
 * each stored provider and hands it to the static setters. The factory calls these same setters
 * directly. Assignments are unchecked, and a null value simply leaves the field null.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupModel_MembersInjector implements MembersInjector<CreateGroupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreateGroupModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CreateGroupModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CreateGroupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The providers are read on each call, so injecting the same instance twice may assign different
   * objects.
   */
  @Override
  public void injectMembers(CreateGroupModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CreateGroupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CreateGroupModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
