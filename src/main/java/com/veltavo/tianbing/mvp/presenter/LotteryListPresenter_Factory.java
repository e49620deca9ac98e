/*
 * Builds LotteryListPresenter objects for Dagger from four providers. provideInstance calls the
 * constructor with the model and view, then sets the error-handler and feed-adapter fields through
 * LotteryListPresenter_MembersInjector. The two field injections happen only after construction,
 * so neither field is usable inside the constructor.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.LotteryListContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LotteryListPresenter_Factory implements Factory<LotteryListPresenter> {
  private final Provider<LotteryListContract.Model> modelProvider;

  private final Provider<LotteryListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mFeedAdapterProvider;

  public LotteryListPresenter_Factory(
      Provider<LotteryListContract.Model> modelProvider,
      Provider<LotteryListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mFeedAdapterProvider = mFeedAdapterProvider;
  }

  @Override
  public LotteryListPresenter get() {
    // A new presenter is built on every call; whether the model, view, handler and adapter are
    // shared depends on the providers.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mFeedAdapterProvider);
  }

  public static LotteryListPresenter provideInstance(
      Provider<LotteryListContract.Model> modelProvider,
      Provider<LotteryListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    LotteryListPresenter instance =
        new LotteryListPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is injected before the adapter. Both must be set before any list request, since
    // the subscribers read mErrorHandler and mFeedAdapter.
    LotteryListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LotteryListPresenter_MembersInjector.injectMFeedAdapter(
        instance, mFeedAdapterProvider.get());
    return instance;
  }

  public static LotteryListPresenter_Factory create(
      Provider<LotteryListContract.Model> modelProvider,
      Provider<LotteryListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    // Only stores the providers; none is queried until get() runs.
    return new LotteryListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mFeedAdapterProvider);
  }

  /**
   * Skips member injection, leaving mErrorHandler and mFeedAdapter unset for the caller to fill.
   */
  public static LotteryListPresenter newLotteryListPresenter(
      LotteryListContract.Model model, LotteryListContract.View rootView) {
    return new LotteryListPresenter(model, rootView);
  }
}
