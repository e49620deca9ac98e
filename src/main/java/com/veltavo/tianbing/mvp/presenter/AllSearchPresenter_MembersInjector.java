/*
 * Fills the two @Inject fields, mErrorHandler and mAdapter, of an AllSearchPresenter that already
 * exists. The static helpers let the factory set each field without creating an injector.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllSearchPresenter_MembersInjector implements MembersInjector<AllSearchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AllSearchAdapter> mAdapterProvider;

  public AllSearchPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AllSearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    return new AllSearchPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(AllSearchPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(AllSearchPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works only because the field is not private and this class
    // is in the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(AllSearchPresenter instance, AllSearchAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
