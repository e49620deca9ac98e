/*
 * Dagger factory for FocusFansPresenter that passes the model and view to its constructor and then
 * sets only the error handler field through FocusFansPresenter_MembersInjector.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.FocusFansContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FocusFansPresenter_Factory implements Factory<FocusFansPresenter> {
  private final Provider<FocusFansContract.Model> modelProvider;

  private final Provider<FocusFansContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FocusFansPresenter_Factory(Provider<FocusFansContract.Model> modelProvider,
      Provider<FocusFansContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Builds a new presenter on every call, with values pulled from each provider.
   */
  @Override
  public FocusFansPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The handler is assigned after construction, so it is null while the presenter's constructor
   * runs.
   */
  public static FocusFansPresenter provideInstance(
      Provider<FocusFansContract.Model> modelProvider,
      Provider<FocusFansContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    FocusFansPresenter instance = new FocusFansPresenter(modelProvider.get(), rootViewProvider.get());
    FocusFansPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FocusFansPresenter_Factory create(
      Provider<FocusFansContract.Model> modelProvider,
      Provider<FocusFansContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FocusFansPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, leaving mErrorHandler null until it is set separately.
   */
  public static FocusFansPresenter newFocusFansPresenter(FocusFansContract.Model model,
      FocusFansContract.View rootView) {
    return new FocusFansPresenter(model, rootView);
  }
}
