/*
 * Dagger factory that builds OtherHistoryPresenter: it constructs it with the model and view from
 * their providers, then sets the RxErrorHandler and FeedAdapter fields through the members
 * injector. get delegates to provideInstance, and create bundles the four providers.
 * newOtherHistoryPresenter only calls the constructor and leaves both fields unset.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OtherHistoryPresenter_Factory implements Factory<OtherHistoryPresenter> {
  private final Provider<OtherHistoryContract.Model> modelProvider;

  private final Provider<OtherHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mFeedAdapterProvider;

  public OtherHistoryPresenter_Factory(
      Provider<OtherHistoryContract.Model> modelProvider,
      Provider<OtherHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mFeedAdapterProvider = mFeedAdapterProvider;
  }

  @Override
  public OtherHistoryPresenter get() {
    // Builds a new presenter on every call.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mFeedAdapterProvider);
  }

  public static OtherHistoryPresenter provideInstance(
      Provider<OtherHistoryContract.Model> modelProvider,
      Provider<OtherHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    // Both fields stay null until the two inject calls below run, so the constructor cannot use
    // them.
    OtherHistoryPresenter instance =
        new OtherHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    OtherHistoryPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    // The adapter comes from its provider, so it is the same instance the view uses only if the
    // provider hands out a shared one.
    OtherHistoryPresenter_MembersInjector.injectMFeedAdapter(
        instance, mFeedAdapterProvider.get());
    return instance;
  }

  public static OtherHistoryPresenter_Factory create(
      Provider<OtherHistoryContract.Model> modelProvider,
      Provider<OtherHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    return new OtherHistoryPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mFeedAdapterProvider);
  }

  public static OtherHistoryPresenter newOtherHistoryPresenter(
      OtherHistoryContract.Model model, OtherHistoryContract.View rootView) {
    // Constructor only; mErrorHandler and mFeedAdapter must be set before the presenter handles a
    // request, or its subscribers and adapter calls get null.
    return new OtherHistoryPresenter(model, rootView);
  }
}
