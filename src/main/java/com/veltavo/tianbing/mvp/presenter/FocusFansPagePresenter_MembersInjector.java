/*
 * Sets FocusFansPagePresenter's two @Inject fields, the RxErrorHandler and the FocusFansAdapter.
 * injectMembers takes them from stored providers, while the static setters let the factory assign
 * them directly after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FocusFansPagePresenter_MembersInjector implements MembersInjector<FocusFansPagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FocusFansAdapter> mAdapterProvider;

  public FocusFansPagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FocusFansPagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    return new FocusFansPagePresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FocusFansPagePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because the injector shares the presenter's
   * package and the field is package-private; making the field private would break this.
   */
  public static void injectMErrorHandler(FocusFansPagePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(FocusFansPagePresenter instance, FocusFansAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
