/*
 * Fills the mGson and mApplication fields of an InviteRemoveMemberModel that has already been
 * constructed. injectMembers takes one value from each provider and passes it to the static
 * setters. InviteRemoveMemberModel_Factory calls the same setters directly after it creates an
 * instance.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRemoveMemberModel_MembersInjector implements MembersInjector<InviteRemoveMemberModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteRemoveMemberModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InviteRemoveMemberModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteRemoveMemberModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InviteRemoveMemberModel instance) {
    // Gson is assigned before Application. No value is checked, so a null from either provider is
    // stored as it is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static, so the factory can inject a value without an injector instance.
   */
  public static void injectMGson(InviteRemoveMemberModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InviteRemoveMemberModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
