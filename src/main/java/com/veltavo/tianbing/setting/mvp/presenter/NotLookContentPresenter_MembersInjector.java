/*
 * Sets the two field-injected dependencies of NotLookContentPresenter, its RxErrorHandler and its
 * ShieldAdapter. injectMembers reads each provider once per call and hands the values to the
 * static setters. The factory also calls those setters directly after construction.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotLookContentPresenter_MembersInjector implements MembersInjector<NotLookContentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ShieldAdapter> mAdapterProvider;

  public NotLookContentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<NotLookContentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    return new NotLookContentPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(NotLookContentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the presenter's
   * package; a null value leaves the presenter's subscribers without an error handler.
   */
  public static void injectMErrorHandler(NotLookContentPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(NotLookContentPresenter instance,
      ShieldAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
