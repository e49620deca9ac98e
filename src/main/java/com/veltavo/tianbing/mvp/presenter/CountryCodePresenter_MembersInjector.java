/*
 * Sets CountryCodePresenter's injected error handler and Gson fields. injectMembers draws one
 * value from each stored provider and passes it to the matching static setter, which
 * CountryCodePresenter_Factory also calls directly after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountryCodePresenter_MembersInjector implements
    MembersInjector<CountryCodePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public CountryCodePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CountryCodePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new CountryCodePresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CountryCodePresenter instance) {
    // The providers are read on every call, so injecting twice can assign different instances if
    // the providers are unscoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(CountryCodePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The Gson set here is the one getCountryCode uses to parse the nested dialing-code JSON into a
   * CountryCodeEntity.
   */
  public static void injectGson(CountryCodePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
