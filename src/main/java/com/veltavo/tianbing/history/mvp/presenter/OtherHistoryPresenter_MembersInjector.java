/*
 * Sets the RxErrorHandler and FeedAdapter fields on an already built OtherHistoryPresenter.
 * injectMembers pulls each value from its provider on every call, and the static inject methods
 * are shared with the factory.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OtherHistoryPresenter_MembersInjector
    implements MembersInjector<OtherHistoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mFeedAdapterProvider;

  public OtherHistoryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mFeedAdapterProvider = mFeedAdapterProvider;
  }

  public static MembersInjector<OtherHistoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    return new OtherHistoryPresenter_MembersInjector(mErrorHandlerProvider, mFeedAdapterProvider);
  }

  @Override
  public void injectMembers(OtherHistoryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // Handler first, then adapter; neither depends on the other being set.
    injectMFeedAdapter(instance, mFeedAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      OtherHistoryPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct field writes work because both fields are package-visible and this class is in the
    // same package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMFeedAdapter(
      OtherHistoryPresenter instance, FeedAdapter mFeedAdapter) {
    instance.mFeedAdapter = mFeedAdapter;
  }
}
