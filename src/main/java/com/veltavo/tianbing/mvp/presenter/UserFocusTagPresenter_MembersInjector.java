/*
 * Assigns the two field-injected dependencies of an existing UserFocusTagPresenter. injectMembers
 * pulls one value from each provider. The static helpers write a given value directly, and the
 * factory uses them after calling the constructor.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFocusTagPresenter_MembersInjector implements MembersInjector<UserFocusTagPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<UserFocusTagAdapter> mAdapterProvider;

  public UserFocusTagPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserFocusTagAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserFocusTagPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserFocusTagAdapter> mAdapterProvider) {
    return new UserFocusTagPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserFocusTagPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(UserFocusTagPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the field directly, so this class must stay in the presenter's package while the
    // field is package-visible.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(UserFocusTagPresenter instance,
      UserFocusTagAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
