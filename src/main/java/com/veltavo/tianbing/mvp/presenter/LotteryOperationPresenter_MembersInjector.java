/*
 * Sets the two injected fields of a LotteryOperationPresenter: the RxErrorHandler and the
 * FocusFansAdapter. injectMembers draws one value from each stored provider, handler first, while
 * the static setters let the factory write values it has already obtained.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LotteryOperationPresenter_MembersInjector
    implements MembersInjector<LotteryOperationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FocusFansAdapter> mAdapterProvider;

  public LotteryOperationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LotteryOperationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    return new LotteryOperationPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LotteryOperationPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // Asks the provider again on each call, so injecting the same presenter twice can swap in
    // another adapter.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      LotteryOperationPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, which requires this class to share the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(
      LotteryOperationPresenter instance, FocusFansAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
