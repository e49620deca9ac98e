/*
 * Builds SweetnessRankPresenter instances for Dagger's Factory interface from four providers. The
 * constructor and create only store the providers, and nothing is resolved until get hands off to
 * the static provideInstance. That method asks the model and view providers for the constructor's
 * arguments. It then sets the error handler and adapter fields through
 * SweetnessRankPresenter_MembersInjector, so those two fields are still unset while the
 * constructor runs.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;
import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SweetnessRankPresenter_Factory implements Factory<SweetnessRankPresenter> {
  private final Provider<SweetnessRankContract.Model> modelProvider;

  private final Provider<SweetnessRankContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<DessertRankAdapter> mAdapterProvider;

  public SweetnessRankPresenter_Factory(
      Provider<SweetnessRankContract.Model> modelProvider,
      Provider<SweetnessRankContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DessertRankAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public SweetnessRankPresenter get() {
    // Each call builds a new presenter and resolves all four providers again, so whether the
    // model, view, handler or adapter is shared depends on how those providers are scoped.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static SweetnessRankPresenter provideInstance(
      Provider<SweetnessRankContract.Model> modelProvider,
      Provider<SweetnessRankContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DessertRankAdapter> mAdapterProvider) {
    SweetnessRankPresenter instance =
        new SweetnessRankPresenter(modelProvider.get(), viewProvider.get());
    // Field injection happens only after construction returns, and the error handler is set before
    // the adapter.
    SweetnessRankPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SweetnessRankPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SweetnessRankPresenter_Factory create(
      Provider<SweetnessRankContract.Model> modelProvider,
      Provider<SweetnessRankContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DessertRankAdapter> mAdapterProvider) {
    return new SweetnessRankPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter from model and view only, so mErrorHandler and mAdapter stay unset until a
   * members injector fills them.
   */
  public static SweetnessRankPresenter newSweetnessRankPresenter(
      SweetnessRankContract.Model model, SweetnessRankContract.View view) {
    return new SweetnessRankPresenter(model, view);
  }
}
