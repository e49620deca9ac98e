/*
 * Builds BaseFeedPresenter instances for Dagger. provideInstance calls the constructor with the
 * model and view, then sets the error handler field through the members injector. get() goes
 * through the providers on every call, while newBaseFeedPresenter skips field injection entirely.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.BaseFeedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaseFeedPresenter_Factory implements Factory<BaseFeedPresenter> {
  private final Provider<BaseFeedContract.Model> modelProvider;

  private final Provider<BaseFeedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BaseFeedPresenter_Factory(
      Provider<BaseFeedContract.Model> modelProvider,
      Provider<BaseFeedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BaseFeedPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BaseFeedPresenter provideInstance(
      Provider<BaseFeedContract.Model> modelProvider,
      Provider<BaseFeedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Constructor first, field after, so mErrorHandler is still null during the constructor.
    BaseFeedPresenter instance = new BaseFeedPresenter(modelProvider.get(), rootViewProvider.get());
    BaseFeedPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static BaseFeedPresenter_Factory create(
      Provider<BaseFeedContract.Model> modelProvider,
      Provider<BaseFeedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BaseFeedPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BaseFeedPresenter newBaseFeedPresenter(BaseFeedContract.Model model,
      BaseFeedContract.View rootView) {
    // The returned presenter has no error handler until the caller sets one.
    return new BaseFeedPresenter(model, rootView);
  }
}
