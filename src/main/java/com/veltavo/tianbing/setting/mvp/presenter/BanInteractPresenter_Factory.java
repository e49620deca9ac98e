package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for BanInteractPresenter with four providers. The model and view go into the
 * constructor. The RxErrorHandler and the ShieldAdapter are then written into the presenter's
 * fields through BanInteractPresenter_MembersInjector. The adapter matters beyond display: the
 * presenter's error path checks whether it is empty to choose between the empty-state page and
 * default error handling. Every get asks each provider again.
 */
public final class BanInteractPresenter_Factory
    implements Factory<BanInteractPresenter> {
  private final Provider<BanInteractContract.Model> modelProvider;

  private final Provider<BanInteractContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ShieldAdapter> mAdapterProvider;

  public BanInteractPresenter_Factory(
      Provider<BanInteractContract.Model> modelProvider,
      Provider<BanInteractContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public BanInteractPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static BanInteractPresenter provideInstance(
      Provider<BanInteractContract.Model> modelProvider,
      Provider<BanInteractContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    // Both fields are set after construction, so neither is available inside the constructor.
    BanInteractPresenter instance =
        new BanInteractPresenter(modelProvider.get(), rootViewProvider.get());
    BanInteractPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    // Without this step, the error branch of getUserList would have no adapter to inspect.
    BanInteractPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Stores the four providers only; no values are taken from them here.
   */
  public static BanInteractPresenter_Factory create(
      Provider<BanInteractContract.Model> modelProvider,
      Provider<BanInteractContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ShieldAdapter> mAdapterProvider) {
    return new BanInteractPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Returns a presenter with neither the error handler nor the adapter injected.
   */
  public static BanInteractPresenter newBanInteractPresenter(
      BanInteractContract.Model model, BanInteractContract.View rootView) {
    return new BanInteractPresenter(model, rootView);
  }
}
