/*
 * Injects the error handler and Gson fields of DessertSendListPresenter. It draws them from held
 * providers in injectMembers, or takes them as values through static helpers that the factory
 * calls directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DessertSendListPresenter_MembersInjector implements MembersInjector<DessertSendListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public DessertSendListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DessertSendListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new DessertSendListPresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Each provider is queried once per call, with the error handler injected before Gson.
   */
  @Override
  public void injectMembers(DessertSendListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * These helpers assign the package-private fields directly, so they work only from the
   * presenter's package.
   */
  public static void injectMErrorHandler(DessertSendListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(DessertSendListPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
