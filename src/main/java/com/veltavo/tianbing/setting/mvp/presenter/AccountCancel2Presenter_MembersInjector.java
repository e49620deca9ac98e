/*
 * Assigns the RxErrorHandler field of AccountCancel2Presenter in one of two ways: via
 * injectMembers with the stored provider, or through the static injectMErrorHandler, which the
 * matching factory calls right after construction.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountCancel2Presenter_MembersInjector
    implements MembersInjector<AccountCancel2Presenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AccountCancel2Presenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AccountCancel2Presenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AccountCancel2Presenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AccountCancel2Presenter instance) {
    // Each call asks the provider anew, so repeated injection may replace the handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Direct assignment relies on the field being reachable from this package.
   */
  public static void injectMErrorHandler(
      AccountCancel2Presenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
