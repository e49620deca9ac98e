/*
 * Sets the injected RxErrorHandler field of a ChangePasswordPresenter after it has been
 * constructed. injectMembers takes one handler from the held Provider and passes it to the static
 * injectMErrorHandler, which callers can also use directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangePasswordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // Calls get() on every injection, so whether presenters share one handler depends on how the
    // provider is scoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ChangePasswordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
