/*
 * Supplies SwipeMenuPresenter's one injectable field, the RxErrorHandler, to an instance that
 * already exists. injectMembers draws a value from the provider on every call and hands it to the
 * static setter, which the factory also calls right after construction. The field is assigned
 * directly, which relies on package access.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwipeMenuPresenter_MembersInjector
    implements MembersInjector<SwipeMenuPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SwipeMenuPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SwipeMenuPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SwipeMenuPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SwipeMenuPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SwipeMenuPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
