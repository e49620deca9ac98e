/*
 * Fills the two injectable fields of a CommentDetailsPresenter, the error handler and the adapter,
 * from providers captured at construction. injectMembers draws one value from each provider and
 * assigns it through the static setters, which other code can also call directly with ready
 * values.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentDetailsPresenter_MembersInjector implements
    MembersInjector<CommentDetailsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<CommentDetailsAdapter> mAdapterProvider;

  public CommentDetailsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CommentDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    return new CommentDetailsPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CommentDetailsPresenter instance) {
    // Each call asks the providers anew, so whether the presenter gets a shared or a fresh
    // instance depends on how the providers are scoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(CommentDetailsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(CommentDetailsPresenter instance,
      CommentDetailsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
