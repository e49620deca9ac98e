/*
 * Injects FocusFansPresenter's single RxErrorHandler field, either from a stored provider in
 * injectMembers or directly through the static setter the factory uses.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FocusFansPresenter_MembersInjector implements MembersInjector<FocusFansPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FocusFansPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FocusFansPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FocusFansPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FocusFansPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Direct assignment to a package-private field; it depends on this class sharing the presenter's
   * package.
   */
  public static void injectMErrorHandler(FocusFansPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
