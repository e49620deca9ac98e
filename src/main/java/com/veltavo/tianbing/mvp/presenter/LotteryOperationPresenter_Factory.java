/*
 * Builds LotteryOperationPresenter objects for Dagger from four providers. provideInstance passes
 * the model and view to the constructor, then sets the error-handler and FocusFansAdapter fields
 * through LotteryOperationPresenter_MembersInjector. The order is fixed because field injection
 * needs an existing object, so the constructor cannot use either field.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.LotteryOperationContract;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LotteryOperationPresenter_Factory implements Factory<LotteryOperationPresenter> {
  private final Provider<LotteryOperationContract.Model> modelProvider;

  private final Provider<LotteryOperationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FocusFansAdapter> mAdapterProvider;

  public LotteryOperationPresenter_Factory(
      Provider<LotteryOperationContract.Model> modelProvider,
      Provider<LotteryOperationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public LotteryOperationPresenter get() {
    // Each call builds a new presenter; whether the model, view, handler and adapter are shared
    // depends on the providers.
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static LotteryOperationPresenter provideInstance(
      Provider<LotteryOperationContract.Model> modelProvider,
      Provider<LotteryOperationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    LotteryOperationPresenter instance =
        new LotteryOperationPresenter(modelProvider.get(), rootViewProvider.get());
    LotteryOperationPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    // After this line both injected fields are set, and the presenter is returned ready for
    // getLotteryResult.
    LotteryOperationPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static LotteryOperationPresenter_Factory create(
      Provider<LotteryOperationContract.Model> modelProvider,
      Provider<LotteryOperationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    // Stores the providers only; none is asked for a value until get() runs.
    return new LotteryOperationPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Builds without member injection, so mErrorHandler and mAdapter stay unset unless the caller
   * fills them.
   */
  public static LotteryOperationPresenter newLotteryOperationPresenter(
      LotteryOperationContract.Model model, LotteryOperationContract.View rootView) {
    return new LotteryOperationPresenter(model, rootView);
  }
}
