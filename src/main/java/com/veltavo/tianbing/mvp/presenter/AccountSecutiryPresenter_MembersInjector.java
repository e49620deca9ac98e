/*
 * Fills AccountSecutiryPresenter's package-visible mErrorHandler and mAdapter after construction.
 * injectMembers reads each provider once per call, in the order handler then adapter. The static
 * setters let the factory inject each field directly, without creating an injector instance.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountSecutiryPresenter_MembersInjector implements MembersInjector<AccountSecutiryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AccountSecutiryAdapter> mAdapterProvider;

  public AccountSecutiryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AccountSecutiryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    return new AccountSecutiryPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(AccountSecutiryPresenter instance) {
    // Each call pulls a new value from each provider, so injecting the same presenter twice may
    // replace the fields with different instances.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(AccountSecutiryPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(AccountSecutiryPresenter instance,
      AccountSecutiryAdapter mAdapter) {
    // A plain field assignment, which is why mAdapter cannot be private.
    instance.mAdapter = mAdapter;
  }
}
