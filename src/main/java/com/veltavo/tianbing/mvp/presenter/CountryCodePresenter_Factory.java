/*
 * Builds CountryCodePresenter instances. get() obtains the model and view from their providers for
 * the constructor, then sets the error handler and Gson fields through
 * CountryCodePresenter_MembersInjector. create wraps the four providers, and
 * newCountryCodePresenter only constructs, leaving both fields null.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CountryCodeContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountryCodePresenter_Factory implements Factory<CountryCodePresenter> {
  private final Provider<CountryCodeContract.Model> modelProvider;

  private final Provider<CountryCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public CountryCodePresenter_Factory(Provider<CountryCodeContract.Model> modelProvider,
      Provider<CountryCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CountryCodePresenter get() {
    // Every call returns a new presenter and reads each provider once.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static CountryCodePresenter provideInstance(
      Provider<CountryCodeContract.Model> modelProvider,
      Provider<CountryCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    // Construction must come before field injection, because the setters need an existing
    // instance.
    CountryCodePresenter instance = new CountryCodePresenter(modelProvider.get(), rootViewProvider.get());
    CountryCodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // gson is set before the instance is returned, so it is in place when the ON_CREATE request
    // later parses its response with it.
    CountryCodePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static CountryCodePresenter_Factory create(
      Provider<CountryCodeContract.Model> modelProvider,
      Provider<CountryCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new CountryCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * A presenter from here has null mErrorHandler and gson until the caller sets them, and
   * getCountryCode's response parsing relies on gson.
   */
  public static CountryCodePresenter newCountryCodePresenter(CountryCodeContract.Model model,
      CountryCodeContract.View rootView) {
    return new CountryCodePresenter(model, rootView);
  }
}
