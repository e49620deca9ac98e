/*
 * Builds AllSearchPresenter instances for Dagger. get() delegates to provideInstance, which first
 * calls the constructor with the model and view, then sets the error handler and adapter fields
 * through the members injector. Every get() pulls new values from the four providers, so whether
 * these objects are shared depends on how each provider is scoped.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.AllSearchContract;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllSearchPresenter_Factory implements Factory<AllSearchPresenter> {
  private final Provider<AllSearchContract.Model> modelProvider;

  private final Provider<AllSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AllSearchAdapter> mAdapterProvider;

  public AllSearchPresenter_Factory(
      Provider<AllSearchContract.Model> modelProvider,
      Provider<AllSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public AllSearchPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static AllSearchPresenter provideInstance(
      Provider<AllSearchContract.Model> modelProvider,
      Provider<AllSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    // The constructor runs before field injection, so mErrorHandler and mAdapter are still null
    // during the constructor.
    AllSearchPresenter instance =
        new AllSearchPresenter(modelProvider.get(), rootViewProvider.get());
    AllSearchPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AllSearchPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static AllSearchPresenter_Factory create(
      Provider<AllSearchContract.Model> modelProvider,
      Provider<AllSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    return new AllSearchPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Builds the presenter without field injection; the caller has to set mErrorHandler and mAdapter
   * before any request method runs.
   */
  public static AllSearchPresenter newAllSearchPresenter(
      AllSearchContract.Model model, AllSearchContract.View rootView) {
    return new AllSearchPresenter(model, rootView);
  }
}
