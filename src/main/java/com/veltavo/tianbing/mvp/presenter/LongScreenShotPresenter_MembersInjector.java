/*
 * Sets the injected RxErrorHandler field on an existing LongScreenShotPresenter. injectMembers
 * pulls a handler from the stored provider, while the static injectMErrorHandler lets the factory
 * write a value it already holds.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LongScreenShotPresenter_MembersInjector
    implements MembersInjector<LongScreenShotPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LongScreenShotPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<LongScreenShotPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LongScreenShotPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(LongScreenShotPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      LongScreenShotPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, which works only because this class sits in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
