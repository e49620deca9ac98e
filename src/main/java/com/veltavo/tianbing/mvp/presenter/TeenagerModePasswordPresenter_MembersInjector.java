/*
 * Assigns the RxErrorHandler and Gson fields on an already built TeenagerModePasswordPresenter.
 * Its static setters are also called directly by TeenagerModePasswordPresenter_Factory, so the
 * factory path and the injector path assign the fields in the same way.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeenagerModePasswordPresenter_MembersInjector
    implements MembersInjector<TeenagerModePasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public TeenagerModePasswordPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TeenagerModePasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new TeenagerModePasswordPresenter_MembersInjector(
        mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TeenagerModePasswordPresenter instance) {
    // Each field gets a new value from its provider on every call, so calling this again replaces
    // both fields.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(TeenagerModePasswordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Writes the field directly and does not check gson for null.
   */
  public static void injectGson(TeenagerModePasswordPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
