/*
 * Dagger factory that builds FocusFansPagePresenter: the model and view go through the
 * constructor, then the error handler and adapter are set as fields through
 * FocusFansPagePresenter_MembersInjector. Providers are stored once and queried on each build.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.FocusFansPageContract;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FocusFansPagePresenter_Factory implements Factory<FocusFansPagePresenter> {
  private final Provider<FocusFansPageContract.Model> modelProvider;

  private final Provider<FocusFansPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FocusFansAdapter> mAdapterProvider;

  public FocusFansPagePresenter_Factory(
      Provider<FocusFansPageContract.Model> modelProvider,
      Provider<FocusFansPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Pulls a fresh value from every provider and constructs a new presenter on each call.
   */
  @Override
  public FocusFansPagePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * The constructor runs before field injection, so mErrorHandler and mAdapter are still null
   * inside the presenter's constructor, and code placed there must not use them.
   */
  public static FocusFansPagePresenter provideInstance(
      Provider<FocusFansPageContract.Model> modelProvider,
      Provider<FocusFansPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    FocusFansPagePresenter instance =
        new FocusFansPagePresenter(modelProvider.get(), rootViewProvider.get());
    FocusFansPagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FocusFansPagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static FocusFansPagePresenter_Factory create(
      Provider<FocusFansPageContract.Model> modelProvider,
      Provider<FocusFansPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    return new FocusFansPagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter without field injection; mErrorHandler and mAdapter stay null until they
   * are set through the members injector.
   */
  public static FocusFansPagePresenter newFocusFansPagePresenter(
      FocusFansPageContract.Model model, FocusFansPageContract.View rootView) {
    return new FocusFansPagePresenter(model, rootView);
  }
}
