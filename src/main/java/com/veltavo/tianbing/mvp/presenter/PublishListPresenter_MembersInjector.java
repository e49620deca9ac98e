/*
 * Sets PublishListPresenter's two @Inject fields, mErrorHandler and mAdapter, by direct
 * assignment. This works because both fields are package-private and this class is in the same
 * package. injectMembers pulls one value from each provider, and PublishListPresenter_Factory
 * calls the static inject methods right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishListPresenter_MembersInjector implements MembersInjector<PublishListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public PublishListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<FeedAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<PublishListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<FeedAdapter> mAdapterProvider) {
    return new PublishListPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(PublishListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      PublishListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(PublishListPresenter instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
