/*
 * Supplies the RxErrorHandler field of SimpleProfilePresenter in one of two ways: from a stored
 * provider in injectMembers, or through the static setter the factory uses.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleProfilePresenter_MembersInjector implements MembersInjector<SimpleProfilePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SimpleProfilePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SimpleProfilePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SimpleProfilePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SimpleProfilePresenter instance) {
    // Each call asks the provider for a handler anew, then delegates to the static setter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SimpleProfilePresenter instance,
      RxErrorHandler mErrorHandler) {
    // The direct assignment relies on the field being package-private, with this class in the same
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
