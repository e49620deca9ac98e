/*
 * Sets the presenter's package-visible mErrorHandler and mAdapter fields. injectMembers takes the
 * values from the two stored providers, while the static injectors set given values directly; the
 * factory uses the static injectors.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserMessagePresenter_MembersInjector implements MembersInjector<UserMessagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<UserMessageAdapter> mAdapterProvider;

  public UserMessagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserMessagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    return new UserMessagePresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserMessagePresenter instance) {
    // Each call fetches values from both providers and overwrites whatever the fields already
    // held.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(UserMessagePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(UserMessagePresenter instance, UserMessageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
