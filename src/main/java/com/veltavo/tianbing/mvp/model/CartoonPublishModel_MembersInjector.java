/*
 * Sets the Gson and Application fields on a CartoonPublishModel that already exists, using two
 * stored providers. injectMembers reads both providers and routes the values through the static
 * setters, which CartoonPublishModel_Factory also calls right after construction, so both paths
 * assign the fields the same way.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartoonPublishModel_MembersInjector implements MembersInjector<CartoonPublishModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CartoonPublishModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CartoonPublishModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CartoonPublishModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CartoonPublishModel instance) {
    // Each call reads the providers again and overwrites whatever the fields hold, including the
    // nulls left by onDestroy.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CartoonPublishModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CartoonPublishModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
