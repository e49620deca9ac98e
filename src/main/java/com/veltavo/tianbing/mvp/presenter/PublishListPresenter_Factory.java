/*
 * Builds PublishListPresenter instances for Dagger. get() passes the model and view from their
 * providers to the constructor, then sets the error handler and adapter fields through
 * PublishListPresenter_MembersInjector. Each get() call asks every provider again, so whether
 * presenters share an adapter depends on the providers' scope. create wraps the four providers.
 * newPublishListPresenter uses only the constructor arguments and leaves both injected fields
 * null.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PublishListContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishListPresenter_Factory implements Factory<PublishListPresenter> {
  private final Provider<PublishListContract.Model> modelProvider;

  private final Provider<PublishListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public PublishListPresenter_Factory(
      Provider<PublishListContract.Model> modelProvider,
      Provider<PublishListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public PublishListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static PublishListPresenter provideInstance(
      Provider<PublishListContract.Model> modelProvider,
      Provider<PublishListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    // Construction must come first because field injection needs an existing instance; the error
    // handler is set before the adapter.
    PublishListPresenter instance =
        new PublishListPresenter(modelProvider.get(), rootViewProvider.get());
    PublishListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PublishListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static PublishListPresenter_Factory create(
      Provider<PublishListContract.Model> modelProvider,
      Provider<PublishListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new PublishListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Skips field injection, so mErrorHandler and mAdapter remain null until someone assigns them.
   */
  public static PublishListPresenter newPublishListPresenter(
      PublishListContract.Model model, PublishListContract.View rootView) {
    return new PublishListPresenter(model, rootView);
  }
}
