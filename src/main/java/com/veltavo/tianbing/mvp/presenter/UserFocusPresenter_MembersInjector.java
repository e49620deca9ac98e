/*
 * Fills UserFocusPresenter's injected fields, the error handler and the feed adapter, by assigning
 * them directly. This works because those fields are package-private in the same package.
 * injectMembers takes one value from each provider per call.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFocusPresenter_MembersInjector implements MembersInjector<UserFocusPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public UserFocusPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserFocusPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<FeedAdapter> mAdapterProvider) {
    return new UserFocusPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserFocusPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Shared with UserFocusPresenter_Factory, which calls this after construction.
   */
  public static void injectMErrorHandler(UserFocusPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(UserFocusPresenter instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
