/*
 * Sets the two injected fields of a LotteryListPresenter: the RxErrorHandler and the FeedAdapter.
 * injectMembers pulls one value from each stored provider and writes them in that order, while the
 * static setters let the factory write values it already holds.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LotteryListPresenter_MembersInjector
    implements MembersInjector<LotteryListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mFeedAdapterProvider;

  public LotteryListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mFeedAdapterProvider = mFeedAdapterProvider;
  }

  public static MembersInjector<LotteryListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    return new LotteryListPresenter_MembersInjector(
        mErrorHandlerProvider,
        mFeedAdapterProvider);
  }

  @Override
  public void injectMembers(LotteryListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // Each injectMembers call asks the adapter provider again, so injecting the same presenter
    // twice may replace its adapter.
    injectMFeedAdapter(instance, mFeedAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      LotteryListPresenter instance, RxErrorHandler mErrorHandler) {
    // The direct field writes rely on LotteryListPresenter's package-visible fields in the same
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMFeedAdapter(
      LotteryListPresenter instance, FeedAdapter mFeedAdapter) {
    instance.mFeedAdapter = mFeedAdapter;
  }
}
