/*
 * Builds SearchRecommendPresenter instances from four providers. The model and view go to the
 * constructor. SearchRecommendPresenter_MembersInjector then assigns the error handler and the
 * adapter. getRecommend reads both of these fields, so they must be set before it is called. The
 * static create method wraps the providers into a reusable factory. newSearchRecommendPresenter
 * builds a presenter without field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;
import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchRecommendPresenter_Factory
    implements Factory<SearchRecommendPresenter> {
  private final Provider<SearchRecommendContract.Model> modelProvider;

  private final Provider<SearchRecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<SearchRecommendAdapter> mAdapterProvider;

  public SearchRecommendPresenter_Factory(
      Provider<SearchRecommendContract.Model> modelProvider,
      Provider<SearchRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SearchRecommendPresenter get() {
    // Each call makes a new presenter and asks every provider again.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAdapterProvider);
  }

  public static SearchRecommendPresenter provideInstance(
      Provider<SearchRecommendContract.Model> modelProvider,
      Provider<SearchRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    SearchRecommendPresenter instance =
        new SearchRecommendPresenter(
            modelProvider.get(), rootViewProvider.get());
    // Construction has to come first, because these static setters write fields on the finished
    // instance.
    SearchRecommendPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    // The adapter set here is the one getRecommend fills and clears.
    SearchRecommendPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SearchRecommendPresenter_Factory create(
      Provider<SearchRecommendContract.Model> modelProvider,
      Provider<SearchRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    return new SearchRecommendPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAdapterProvider);
  }

  /**
   * Only the constructor runs, so both mErrorHandler and mAdapter stay null and getRecommend would
   * fail until they are set.
   */
  public static SearchRecommendPresenter newSearchRecommendPresenter(
      SearchRecommendContract.Model model, SearchRecommendContract.View rootView) {
    return new SearchRecommendPresenter(model, rootView);
  }
}
