/*
 * Sets BaseFeedModel's package-private @Inject fields, mGson and mApplication. An injector built
 * from two providers fills both fields through injectMembers. The static injectMGson and
 * injectMApplication let the factory set each field directly with values it already holds. Sharing
 * the model's package is what lets this class write those fields without setters.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

//======================================================================================================================
public final class BaseFeedModel_MembersInjector implements MembersInjector<BaseFeedModel>
{
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public BaseFeedModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BaseFeedModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    return new BaseFeedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BaseFeedModel instance)
  {
    // Each call pulls a fresh value from its provider; the order does not matter because the two
    // fields are independent.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BaseFeedModel instance, Gson mGson)
  {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BaseFeedModel instance, Application mApplication)
  {
    instance.mApplication = mApplication;
  }
}
//======================================================================================================================
