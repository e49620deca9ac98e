/*
 * Fills the mErrorHandler and mAdapter fields of an existing DraftListPresenter. injectMembers
 * pulls one value from each stored provider and assigns them in that order. The two static methods
 * let the factory set each field from a value it already holds.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DraftListPresenter_MembersInjector implements MembersInjector<DraftListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<DraftAdapter> mAdapterProvider;

  public DraftListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DraftAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DraftListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DraftAdapter> mAdapterProvider) {
    return new DraftListPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(DraftListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(DraftListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Writes the field directly, so mAdapter must stay visible to this package; whatever the caller
   * passes, null included, is stored unchanged.
   */
  public static void injectMAdapter(DraftListPresenter instance, DraftAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
