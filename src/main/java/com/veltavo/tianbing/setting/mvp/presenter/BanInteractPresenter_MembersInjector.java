/*
 * Fills the two injected fields of BanInteractPresenter, the error handler and the ShieldAdapter.
 * It does this either together through injectMembers using the stored providers, or one at a time
 * through the static setters, which the factory calls right after construction.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BanInteractPresenter_MembersInjector
    implements MembersInjector<BanInteractPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ShieldAdapter> mAdapterProvider;

  public BanInteractPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ShieldAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BanInteractPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ShieldAdapter> mAdapterProvider) {
    return new BanInteractPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BanInteractPresenter instance) {
    // Each field is a plain assignment from its own provider, queried anew on every call, so the
    // two steps do not depend on each other.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      BanInteractPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The presenter reads this adapter's data on load errors to decide whether the list is empty.
   */
  public static void injectMAdapter(BanInteractPresenter instance, ShieldAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
