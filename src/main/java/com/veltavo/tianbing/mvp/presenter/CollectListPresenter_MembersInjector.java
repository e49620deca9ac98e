/*
 * Sets the two injected fields of a CollectListPresenter, the RxErrorHandler and the FeedAdapter.
 * injectMembers takes one value from each held Provider and passes them to the static setters in
 * that order. CollectListPresenter_Factory calls the same setters right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectListPresenter_MembersInjector implements MembersInjector<CollectListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public CollectListPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CollectListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new CollectListPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CollectListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // Takes a new value from the provider on each injection unless the provider is scoped to
    // return one shared adapter.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(CollectListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(CollectListPresenter instance, FeedAdapter mAdapter) {
    // Writes the package-visible field directly, so this class must stay in the presenter's
    // package.
    instance.mAdapter = mAdapter;
  }
}
