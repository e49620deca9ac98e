/*
 * Writes HomePagePresenter's two injected fields, the RxErrorHandler and the FeedAdapter, by plain
 * assignment. The static inject methods are also called by HomePagePresenter_Factory, while
 * injectMembers gets fresh values from its own providers on each call.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePagePresenter_MembersInjector implements MembersInjector<HomePagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public HomePagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<HomePagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new HomePagePresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(HomePagePresenter instance) {
    // Each call asks both providers again; a presenter injected twice may end up with different
    // adapter objects if the provider is not scoped.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(HomePagePresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, so the presenter's fields must stay visible to this package for this
    // to compile.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(HomePagePresenter instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
