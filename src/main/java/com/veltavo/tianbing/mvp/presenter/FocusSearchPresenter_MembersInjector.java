/*
 * Fills the two injected fields of a FocusSearchPresenter, mErrorHandler and mAdapter, from the
 * providers it was built with. injectMembers takes one value from each provider on every call and
 * passes it to the matching static setter. Each setter writes straight into the presenter's field,
 * so a setter can also be called on its own to set a single field.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FocusSearchPresenter_MembersInjector implements MembersInjector<FocusSearchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public FocusSearchPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<FeedAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FocusSearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<FeedAdapter> mAdapterProvider) {
    return new FocusSearchPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FocusSearchPresenter instance) {
    // Each get() call asks its provider for a value at injection time; the error handler is
    // assigned before the adapter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      FocusSearchPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(FocusSearchPresenter instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
