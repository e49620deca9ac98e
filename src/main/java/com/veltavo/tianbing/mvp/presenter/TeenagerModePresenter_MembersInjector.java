/*
 * Assigns the RxErrorHandler and Gson fields on an already built TeenagerModePresenter. Its static
 * setters are shared with TeenagerModePresenter_Factory, so both construction paths set the fields
 * the same way.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeenagerModePresenter_MembersInjector
    implements MembersInjector<TeenagerModePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public TeenagerModePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TeenagerModePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new TeenagerModePresenter_MembersInjector(
        mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TeenagerModePresenter instance) {
    // Each field gets a new value from its provider on every call, so calling this again replaces
    // both fields.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(TeenagerModePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Writes the field directly and does not check gson for null.
   */
  public static void injectGson(TeenagerModePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
