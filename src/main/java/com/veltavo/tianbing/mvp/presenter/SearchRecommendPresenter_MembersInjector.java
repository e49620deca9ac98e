/*
 * Assigns SearchRecommendPresenter's package-private error handler and adapter fields. It can take
 * them from the providers it holds, or from values given to the static setters. The factory calls
 * those setters straight after construction, so the two routes give the same result.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchRecommendPresenter_MembersInjector
    implements MembersInjector<SearchRecommendPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<SearchRecommendAdapter> mAdapterProvider;

  public SearchRecommendPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchRecommendPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    return new SearchRecommendPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchRecommendPresenter instance) {
    // Both providers are read on every call, so running it again can swap the adapter that the
    // presenter's paging code works on.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      SearchRecommendPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(
      SearchRecommendPresenter instance, SearchRecommendAdapter mAdapter) {
    // Plain assignment, which replaces any adapter set earlier.
    instance.mAdapter = mAdapter;
  }
}
