/*
 * Sets the field-injected error handler on a CartoonPublishPresenter. injectMembers pulls one
 * RxErrorHandler per call and passes it to the static injectMErrorHandler. That method writes the
 * package-visible field directly and is also called by CartoonPublishPresenter_Factory after
 * construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class CartoonPublishPresenter_MembersInjector implements MembersInjector<CartoonPublishPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CartoonPublishPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CartoonPublishPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CartoonPublishPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CartoonPublishPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(CartoonPublishPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites any handler already present on the instance.
    instance.mErrorHandler = mErrorHandler;
  }
}
