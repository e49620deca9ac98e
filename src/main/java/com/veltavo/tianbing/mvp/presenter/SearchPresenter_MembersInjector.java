/*
 * Fills SearchPresenter's two package-private injected fields, the error handler and the adapter.
 * It can do this from the providers it holds, or through the static setters that take values
 * directly. The factory uses those setters, so both routes leave the fields in the same state.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.SearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenter_MembersInjector
    implements MembersInjector<SearchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<SearchAdapter> mAdapterProvider;

  public SearchPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchAdapter> mAdapterProvider) {
    return new SearchPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Each provider is read once per call, so injecting twice can replace both fields with new
    // values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      SearchPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(SearchPresenter instance, SearchAdapter mAdapter) {
    // Plain assignment: an adapter set earlier is simply overwritten.
    instance.mAdapter = mAdapter;
  }
}
