/*
 * Fills the RxErrorHandler and Gson fields of an existing VerifyCodeLoginPresenter. injectMembers
 * takes the values from the held providers, while the static setters take them directly and are
 * also called by the factory right after construction. The fields are assigned directly, so they
 * must stay visible to this package.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyCodeLoginPresenter_MembersInjector implements MembersInjector<VerifyCodeLoginPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public VerifyCodeLoginPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VerifyCodeLoginPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new VerifyCodeLoginPresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Fetches one value from each provider on every call; a second call replaces both fields.
   */
  @Override
  public void injectMembers(VerifyCodeLoginPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(VerifyCodeLoginPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(VerifyCodeLoginPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
