/*
 * Fills AccountHistoryPresenter's package-visible mErrorHandler after construction; injectMembers
 * reads the provider once per call, and the static injectMErrorHandler lets the factory set the
 * field directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountHistoryPresenter_MembersInjector implements MembersInjector<AccountHistoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AccountHistoryPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AccountHistoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AccountHistoryPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AccountHistoryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(AccountHistoryPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain field assignment, which is why the field cannot be private.
    instance.mErrorHandler = mErrorHandler;
  }
}
