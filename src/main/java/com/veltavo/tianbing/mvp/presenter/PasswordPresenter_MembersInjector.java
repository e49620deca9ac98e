/*
 * Sets PasswordPresenter's two injected fields, mErrorHandler and gson, on an instance that
 * already exists. injectMembers resolves both providers on each call. The static inject methods
 * take ready values, and they are what PasswordPresenter_Factory calls right after construction.
 * The fields are written directly through package access, which is why this class sits in the
 * presenter's package.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public PasswordPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new PasswordPresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PasswordPresenter instance) {
    // Error handler first, then Gson; neither write depends on the other.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(
      PasswordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(PasswordPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
