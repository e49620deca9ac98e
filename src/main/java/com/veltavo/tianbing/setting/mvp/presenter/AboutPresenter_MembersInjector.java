/*
 * Sets AboutPresenter's error-handler field in one of two ways: from a stored provider via
 * injectMembers, or directly through the static injectMErrorHandler that the factory calls after
 * construction.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AboutPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AboutPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // The provider is queried on each call, so injecting twice may assign a different handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectMErrorHandler(AboutPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
