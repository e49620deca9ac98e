/*
 * Builds DraftListPresenter instances for Dagger from four providers. The model and view go to the
 * constructor. The RxErrorHandler and the DraftAdapter are then assigned to fields through
 * DraftListPresenter_MembersInjector. Every get call queries each provider again and returns a new
 * presenter. newDraftListPresenter runs only the constructor, so neither field is set by it.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.DraftListContract;
import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DraftListPresenter_Factory implements Factory<DraftListPresenter> {
  private final Provider<DraftListContract.Model> modelProvider;

  private final Provider<DraftListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Adapter provider, queried once for each presenter that get builds.
   */
  private final Provider<DraftAdapter> mAdapterProvider;

  public DraftListPresenter_Factory(Provider<DraftListContract.Model> modelProvider,
      Provider<DraftListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DraftAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public DraftListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static DraftListPresenter provideInstance(Provider<DraftListContract.Model> modelProvider,
      Provider<DraftListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<DraftAdapter> mAdapterProvider) {
    // Injection order is handler, then adapter; both happen after the constructor, so neither
    // field can be read inside it.
    DraftListPresenter instance = new DraftListPresenter(modelProvider.get(), rootViewProvider.get());
    DraftListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DraftListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static DraftListPresenter_Factory create(
      Provider<DraftListContract.Model> modelProvider,
      Provider<DraftListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DraftAdapter> mAdapterProvider) {
    // Only stores the providers; no presenter is built until get is called.
    return new DraftListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static DraftListPresenter newDraftListPresenter(DraftListContract.Model model,
      DraftListContract.View rootView) {
    return new DraftListPresenter(model, rootView);
  }
}
