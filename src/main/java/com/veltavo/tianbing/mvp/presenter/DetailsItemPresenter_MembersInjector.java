/*
 * Injects the error handler and FeedContentAdapter fields of DetailsItemPresenter. injectMembers
 * resolves both from held providers, while the static helpers accept ready values and are what
 * DetailsItemPresenter_Factory calls after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailsItemPresenter_MembersInjector implements MembersInjector<DetailsItemPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedContentAdapter> mAdapterProvider;

  public DetailsItemPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedContentAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DetailsItemPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedContentAdapter> mAdapterProvider) {
    return new DetailsItemPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Both providers are asked for a value on every call, so a presenter injected twice may receive
   * different objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(DetailsItemPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(DetailsItemPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * This assigns the field directly, which requires mAdapter to be visible from this package.
   */
  public static void injectMAdapter(DetailsItemPresenter instance, FeedContentAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
