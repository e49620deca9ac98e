/*
 * Assigns RegisterPresenter's package-private mErrorHandler field, either from a held provider or
 * from a value given directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenter_MembersInjector
    implements MembersInjector<RegisterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RegisterPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RegisterPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Asks the provider for a value on every call and stores it through the static setter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      RegisterPresenter instance, RxErrorHandler mErrorHandler) {
    // Works only from this package, since the field is package-private.
    instance.mErrorHandler = mErrorHandler;
  }
}
