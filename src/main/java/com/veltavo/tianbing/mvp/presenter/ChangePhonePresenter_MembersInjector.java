/*
 * Sets the injected RxErrorHandler field of a ChangePhonePresenter. injectMembers takes one
 * handler from the held Provider and hands it to the static injectMErrorHandler, the same method
 * ChangePhonePresenter_Factory calls right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhonePresenter_MembersInjector implements MembersInjector<ChangePhonePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangePhonePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChangePhonePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangePhonePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChangePhonePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ChangePhonePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, so this class must stay in the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
