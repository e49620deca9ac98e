/*
 * Builds CollectListPresenter instances. get() calls the constructor with a model and a view from
 * their providers. It then sets the error handler and the FeedAdapter, in that order, through
 * CollectListPresenter_MembersInjector's static methods before returning. create bundles the four
 * providers into a new factory, and newCollectListPresenter constructs a presenter with no field
 * injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CollectListContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectListPresenter_Factory implements Factory<CollectListPresenter> {
  private final Provider<CollectListContract.Model> modelProvider;

  private final Provider<CollectListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Supplies the list adapter; whether the presenter and the view share one adapter depends on how
   * this provider is scoped.
   */
  private final Provider<FeedAdapter> mAdapterProvider;

  public CollectListPresenter_Factory(
      Provider<CollectListContract.Model> modelProvider,
      Provider<CollectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public CollectListPresenter get() {
    // Each call makes a new presenter with freshly taken dependencies.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static CollectListPresenter provideInstance(
      Provider<CollectListContract.Model> modelProvider,
      Provider<CollectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    CollectListPresenter instance =
        new CollectListPresenter(modelProvider.get(), rootViewProvider.get());
    // Both fields are set only after the constructor has run, so the constructor cannot use
    // mErrorHandler or mAdapter.
    CollectListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CollectListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static CollectListPresenter_Factory create(
      Provider<CollectListContract.Model> modelProvider,
      Provider<CollectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new CollectListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Leaves mErrorHandler and mAdapter null until something injects them, and every list method of
   * the presenter reads mAdapter.
   */
  public static CollectListPresenter newCollectListPresenter(
      CollectListContract.Model model, CollectListContract.View rootView) {
    return new CollectListPresenter(model, rootView);
  }
}
