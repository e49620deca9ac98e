/*
 * Sets OpenSugarFunctionPresenter's single injected field, the error handler, after construction.
 * injectMembers draws a value from the provider and applies it through the static setter, which
 * the factory also calls directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpenSugarFunctionPresenter_MembersInjector implements MembersInjector<OpenSugarFunctionPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OpenSugarFunctionPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OpenSugarFunctionPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OpenSugarFunctionPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OpenSugarFunctionPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OpenSugarFunctionPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain write to the presenter's package-private field, so this class must stay in that
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
