/*
 * Builds DetailsItemPresenter for dependency injection. It constructs it with the model and view,
 * then sets its error handler and FeedContentAdapter fields through
 * DetailsItemPresenter_MembersInjector. Each get call resolves every provider again and returns a
 * new presenter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.DetailsItemContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailsItemPresenter_Factory implements Factory<DetailsItemPresenter> {
  private final Provider<DetailsItemContract.Model> modelProvider;

  private final Provider<DetailsItemContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * The adapter comes from its own provider, so whether the presenter shares an adapter with other
   * objects depends on how that provider is bound.
   */
  private final Provider<FeedContentAdapter> mAdapterProvider;

  public DetailsItemPresenter_Factory(Provider<DetailsItemContract.Model> modelProvider,
      Provider<DetailsItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedContentAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public DetailsItemPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * The constructor receives only the model and view. The error handler and adapter are assigned
   * afterwards, in that order, so neither is available inside the constructor.
   */
  public static DetailsItemPresenter provideInstance(
      Provider<DetailsItemContract.Model> modelProvider,
      Provider<DetailsItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedContentAdapter> mAdapterProvider) {
    DetailsItemPresenter instance = new DetailsItemPresenter(modelProvider.get(), rootViewProvider.get());
    DetailsItemPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DetailsItemPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static DetailsItemPresenter_Factory create(
      Provider<DetailsItemContract.Model> modelProvider,
      Provider<DetailsItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedContentAdapter> mAdapterProvider) {
    // This stores the providers without resolving them; resolution happens in get.
    return new DetailsItemPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * This bypasses field injection, leaving mErrorHandler and mAdapter unset on the returned
   * instance.
   */
  public static DetailsItemPresenter newDetailsItemPresenter(DetailsItemContract.Model model,
      DetailsItemContract.View rootView) {
    return new DetailsItemPresenter(model, rootView);
  }
}
