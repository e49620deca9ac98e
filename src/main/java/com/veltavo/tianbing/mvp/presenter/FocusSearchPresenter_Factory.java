/*
 * Dagger factory for FocusSearchPresenter: the constructor takes the model and view, and then the
 * RxErrorHandler and FeedAdapter fields are set through FocusSearchPresenter_MembersInjector.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.FocusSearchContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FocusSearchPresenter_Factory implements Factory<FocusSearchPresenter> {
  private final Provider<FocusSearchContract.Model> modelProvider;

  private final Provider<FocusSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public FocusSearchPresenter_Factory(
      Provider<FocusSearchContract.Model> modelProvider,
      Provider<FocusSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Each call fetches from all four providers and returns a new presenter.
   */
  @Override
  public FocusSearchPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Field injection happens after the constructor returns, so mErrorHandler and mAdapter are null
   * while the constructor runs.
   */
  public static FocusSearchPresenter provideInstance(
      Provider<FocusSearchContract.Model> modelProvider,
      Provider<FocusSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    FocusSearchPresenter instance =
        new FocusSearchPresenter(modelProvider.get(), rootViewProvider.get());
    FocusSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FocusSearchPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static FocusSearchPresenter_Factory create(
      Provider<FocusSearchContract.Model> modelProvider,
      Provider<FocusSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new FocusSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Returns a presenter with no field injection, so mErrorHandler and mAdapter stay null, and the
   * error path of getFollowFeedList reads mAdapter.
   */
  public static FocusSearchPresenter newFocusSearchPresenter(FocusSearchContract.Model model,
      FocusSearchContract.View rootView) {
    return new FocusSearchPresenter(model, rootView);
  }
}
