/*
 * Fills the two injectable fields of an already-built SweetnessRankPresenter, mErrorHandler and
 * mAdapter, by direct assignment, which works because those fields are visible inside this
 * package. injectMembers resolves both providers on each call and passes the values to the two
 * static setters, which the factory also calls right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SweetnessRankPresenter_MembersInjector
    implements MembersInjector<SweetnessRankPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<DessertRankAdapter> mAdapterProvider;

  public SweetnessRankPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DessertRankAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SweetnessRankPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DessertRankAdapter> mAdapterProvider) {
    return new SweetnessRankPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SweetnessRankPresenter instance) {
    // A value is drawn from each provider on every call, so injecting the same presenter twice can
    // replace its handler and adapter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      SweetnessRankPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(
      SweetnessRankPresenter instance, DessertRankAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
