/*
 * Writes the two package-private @Inject fields of BindAlipayModel. injectMembers reads one value
 * from each stored provider and assigns it. The static injectMGson and injectMApplication are
 * called directly by BindAlipayModel_Factory with values it has already obtained. Sharing the
 * model's package is what lets these setters reach the fields.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

//======================================================================================================================
public final class BindAlipayModel_MembersInjector implements MembersInjector<BindAlipayModel>
{
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public BindAlipayModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BindAlipayModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider)
  {
    return new BindAlipayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BindAlipayModel instance)
  {
    // Whatever each provider returns, including null, is assigned as is, with no check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BindAlipayModel instance, Gson mGson)
  {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindAlipayModel instance, Application mApplication)
  {
    instance.mApplication = mApplication;
  }
}
//======================================================================================================================
